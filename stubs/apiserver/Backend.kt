// Part of the backend stand-in (see ApiServer.kt): the endpoints, answered from the request and the
// state kept in memory per user (balances, answers, tasks, check-ins, withdrawals, bindings).
package apiserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.util.Date
import java.util.Locale
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.roundToInt

class Backend(dataFile: File) {

    val data: JsonObject = JsonParser.parseString(dataFile.readText()).asJsonObject

    private val users = mutableMapOf<Int, User>()
    private val byToken = mutableMapOf<String, User>()
    private val visitors = mutableMapOf<String, User>()
    private val wxAccounts = mutableMapOf<String, User>()
    private val aliAccounts = mutableMapOf<String, User>()
    private val blockedDevices = mutableMapOf<String, Long>()
    private var nextId = 10001

    /** One user's account, as the server keeps it. */
    class User(val id: Int, val token: String, val device: String) {
        var isNew = true
        var cash = 0.0
        var yuanBao = 0
        var rightAnswer = 0
        var totalAnswer = 0
        var streak = 0
        var day: LocalDate? = null
        var dayAnswer = 0
        var dayRightAnswer = 0
        var dayLotteryAnswers = 0
        var loginDays = 0
        var wxBindTime = 0L
        var aliPayUserId = ""
        var adVideoCount = 0
        var disabled = false
        var blockedUntil = 0L
        var newUserRewarded = false
        var checkInDays = 0
        var lastCheckIn: LocalDate? = null
        val answers = mutableMapOf<Int, Answer>()
        val records = mutableListOf<Map<String, Any?>>()
        val usedExtractConfigs = mutableListOf<Int>()
        val completedTasks = mutableListOf<Int>()
        val claimedWxTasks = mutableSetOf<Int>()
        val dailyTasks = mutableMapOf<Int, Long>()
        val prizeNums = mutableMapOf<Int, Int>()
        val punishments = mutableListOf<Map<String, Any>>()
        val adReports = mutableListOf<String>()
        val wxBound get() = wxBindTime > 0
    }

    /** One reported answer, kept for its double or revive offer. */
    class Answer(val cash: Double, val right: Boolean, val streakBefore: Int) {
        var doubled = false
        var revived = false
    }

    private class Fail(val code: String, message: String, val data: Any? = null) : Exception(message)

    // What a test or an operator does to an account.
    @Synchronized fun user(id: Int): User? = users[id]
    @Synchronized fun disable(id: Int) { users.getValue(id).disabled = true }
    @Synchronized fun block(id: Int, until: Long) { users.getValue(id).blockedUntil = until }
    @Synchronized fun blockDevice(androidId: String, until: Long) { blockedDevices[androidId] = until }

    /** The envelope of one API call: respStatus, respInfo, respData and the server's clock. */
    @Synchronized
    fun call(path: String, params: Map<String, String>): Map<String, Any?> {
        val (status, info, answer) = try {
            Triple(SUCCESS, "", route(path.trimStart('/').removePrefix("yoyo-earn/"), params))
        } catch (f: Fail) {
            Triple(f.code, f.message, f.data)
        } catch (e: RuntimeException) {
            Triple(BAD_REQUEST, "bad request: ${e.message}", null)
        }
        return linkedMapOf("respStatus" to status, "respInfo" to info, "respData" to answer, "timeStamp" to now())
    }

    private fun route(route: String, p: Map<String, String>): Any? = when (route) {
        "account/wxLogin" -> wxLogin(p)
        "account/visitorLogin" -> visitorLogin(p)
        "account/bindWx" -> bind(p, wxAccounts) { it.wxBindTime = now() }
        "account/bindAliPay" -> bind(p, aliAccounts) { it.aliPayUserId = "2088" + (it.id * 7919L) }
        "account/getUserInfo" -> userInfo(user(p))
        "account/getAliSignature" -> mapOf("url" to "https://openauth.alipay.example/oauth2/appToAppAuth?state=${user(p).id}")
        "account/getAliAccountStaus" -> mapOf("status" to if (user(p).aliPayUserId.isEmpty()) 0 else 1)
        "account/addAliAccount" -> { user(p).aliPayUserId = p.str("aliUserId"); null }
        "account/newUserReward" -> newUserReward(user(p))
        "account/extract" -> extract(user(p), p)
        "account/getExtractRecord" -> user(p).records.asReversed().page(p.int("pageNum"), p.int("pageSize"))
            .let { mapOf("extractRecord" to it) }
        "answer/getFixedVideo" -> data.array("videos").toList().page(p.int("pageNum"), p.int("pageSize"))
        "answer/getRandomVideo" -> data.array("videos").shuffled().take(p.int("pageSize"))
        "answer/report" -> reportAnswer(user(p), p)
        "answer/report1" -> reportDouble(user(p), p)
        "config/getAnswerExtractConfig" -> answerExtractConfig(user(p))
        "config/getYuanBaoConfig" -> yuanBaoConfig(user(p))
        "config/getExtractConfig" -> extractConfig(user(p))
        "config/getTaskConfig" -> user(p).let {
            mapOf("completedTaskIdSet" to it.completedTasks, "taskConfig" to data["taskConfig"], "userRightAnswerDay" to it.dayRightAnswer)
        }
        "config/getRiskConfig" -> data["riskConfig"]
        "config/getNoticeConfig" -> data["noticeConfig"]
        "config/getCommonAdConfig" -> data["commonAdConfig"]
        "dailyCash/getConfig" -> dailyCashConfig(user(p))
        "dailyCash/receive" -> receiveDailyCash(user(p), p)
        "lottery/report" -> reportLottery(user(p), p)
        "report/adReport" -> reportAdReward(user(p), p)
        "report/adShowReport", "report/adCloseReport" -> user(p).let {
            it.adReports += route.substringAfter('/') + ":" + p.str("adPlacement")
            mapOf("id" to it.adReports.size, "riskPunishRecord" to punishments(it))
        }
        "report/reportActive" -> { user(p); null }
        "report/reportRisk" -> reportRisk(user(p), p)
        "task/getDailyTaskInfo" -> user(p).let {
            mapOf("answerExtractTemplat" to data["answerExtractTemplat"], "taskInfo" to dailyTasks(it), "userRightAnswerDay" to it.dayRightAnswer)
        }
        "task/addDailyTask" -> addDailyTask(user(p), p)
        "task/report" -> reportTask(user(p), p)
        "task/getWxAndTask" -> wxAndTask(user(p))
        "task/completeWxTask" -> completeWxTask(user(p), p)
        "appVersion/appVersionUpdate" -> emptyMap<String, Any>()
        else -> throw Fail(NOT_FOUND, "no such endpoint: $route")
    }

    // Accounts.

    /** The user whose token the request carries, if it carries one; refused when banned or blocked. */
    private fun caller(p: Map<String, String>): User? {
        val token = p["token"].orEmpty()
        if (token.isEmpty()) return null
        val user = byToken[token] ?: throw Fail(TOKEN_INVALID, "登录已失效，请重新登录")
        if (user.disabled) throw Fail(ACCOUNT_DISABLED, "账号异常")
        if (user.blockedUntil > now()) throw Fail(BLOCKED, "账号已被封禁", mapOf("cutOffTime" to user.blockedUntil))
        rollDay(user)
        return user
    }

    private fun user(p: Map<String, String>) = caller(p) ?: throw Fail(NOT_LOGGED_IN, "请先登录")

    private fun newUser(p: Map<String, String>): User {
        val id = nextId++
        val user = User(id, "tk" + id + java.util.UUID.randomUUID().toString().replace("-", ""), p["androidId"].orEmpty())
        users[id] = user
        byToken[user.token] = user
        rollDay(user)
        return user
    }

    /**
     * A WeChat code gives the user it was first given to; else the caller, or a new user, is bound
     * to it. A token the server does not know is not in the way of a new login.
     */
    private fun wxLogin(p: Map<String, String>): Map<String, Any?> {
        val code = p.str("code")
        val current = if (byToken.containsKey(p["token"].orEmpty())) caller(p) else null
        val user = wxAccounts[code] ?: (current ?: newUser(p)).also {
            wxAccounts[code] = it
            if (!it.wxBound) it.wxBindTime = now()
        }
        return loginInfo(user)
    }

    /** One visitor account per device. */
    private fun visitorLogin(p: Map<String, String>): Map<String, Any?> {
        val device = p["androidId"].orEmpty()
        val until = blockedDevices[device] ?: 0L
        if (until > now()) throw Fail(BLOCKED, "设备已被封禁", mapOf("cutOffTime" to until))
        return loginInfo(visitors.getOrPut(device) { newUser(p) })
    }

    /** Binds the code's account to the caller; a code bound before answers the account that holds it. */
    private fun bind(p: Map<String, String>, accounts: MutableMap<String, User>, onBind: (User) -> Unit): Map<String, Any?> {
        val user = user(p)
        val holder = accounts.getOrPut(p.str("code")) { user.also(onBind) }
        return loginInfo(holder)
    }

    private fun loginInfo(user: User): Map<String, Any?> {
        val info = linkedMapOf(
            "userInfoVo" to userVo(user), "userLevel" to level(user), "userHaveCashNum" to user.cash,
            "userRightAnswerDay" to user.dayRightAnswer, "userContinuationLoginDay" to user.loginDays,
            "cutOffTime" to user.blockedUntil
        )
        user.isNew = false
        return info
    }

    private fun userVo(user: User) = linkedMapOf(
        "id" to user.id, "token" to user.token, "nickName" to "用户${user.id}",
        "headImageUrl" to "https://media.videoapp.example/head/${user.id % 10}.png",
        "account" to "", "createTime" to time(now()), "currentChannel" to "", "registerChannel" to "",
        "state" to "1", "isNewUser" to user.isNew
    )

    private fun userInfo(user: User) = linkedMapOf(
        "userInfoVo" to userVo(user), "userHaveCashNum" to user.cash, "userHaveYuanBaoNum" to user.yuanBao,
        "userLevel" to level(user), "userRightAnswerDay" to user.dayRightAnswer,
        "userContinuationLoginDay" to user.loginDays, "riskPunishRecord" to punishments(user),
        "attributeSource" to attributeSource(), "wxStatus" to if (user.wxBound) 1 else 0,
        "wxMoneyHave" to money(wxMoney(user)), "adVideoCount" to user.adVideoCount, "aliPayUserId" to user.aliPayUserId
    )

    private fun newUserReward(user: User): Map<String, Any> {
        if (user.newUserRewarded) throw Fail(REFUSED, "新人奖励已领取")
        val reward = data.obj("newUserReward")
        user.newUserRewarded = true
        user.cash = cent(user.cash + reward.double("newUserCash"))
        user.yuanBao += reward.int("newUserYuanBao")
        return mapOf("newUserCash" to reward.double("newUserCash"), "newUserYuanBao" to reward.int("newUserYuanBao"))
    }

    // Answers.

    private fun reportAnswer(user: User, p: Map<String, String>): Map<String, Any?> {
        val result = p.int("answerResults")
        val cash = p.double("cashReward")
        if (cash < 0 || cash > data.double("maxAnswerReward")) throw Fail(REFUSED, "奖励金额无效")
        var logId = 0
        if (result != UNANSWERED) {
            val right = result == RIGHT
            logId = user.answers.size + 1
            user.answers[logId] = Answer(if (right) cash else 0.0, right, user.streak)
            user.totalAnswer++
            user.dayAnswer++
            if (right) credit(user, cash) else user.streak = 0
        }
        return cashInfo(user, logId)
    }

    /** The double of a right answer's reward, or the revive of a wrong one; each once. */
    private fun reportDouble(user: User, p: Map<String, String>): Map<String, Any?> {
        val logId = p.int("answerLogId")
        val answer = user.answers[logId] ?: throw Fail(REFUSED, "答题记录不存在")
        val cash = p.double("cashReward")
        if (cash < 0 || cash > data.double("maxAnswerReward")) throw Fail(REFUSED, "奖励金额无效")
        if (p.int("isRevive") == 1) {
            if (answer.right || answer.revived) throw Fail(REFUSED, "无需复活")
            answer.revived = true
            user.streak = answer.streakBefore
            credit(user, cash)
        }
        if (p.int("isDouble") == 1) {
            if (!(answer.right || answer.revived) || answer.doubled) throw Fail(REFUSED, "奖励已翻倍")
            answer.doubled = true
            user.cash = cent(user.cash + cash)
        }
        return cashInfo(user, logId)
    }

    private fun credit(user: User, cash: Double) {
        user.rightAnswer++
        user.dayRightAnswer++
        user.streak++
        user.cash = cent(user.cash + cash)
    }

    private fun cashInfo(user: User, logId: Int) = linkedMapOf(
        "userHaveCashNum" to user.cash, "rightAnswer" to user.rightAnswer, "totalAnswer" to user.totalAnswer,
        "dayAnswer" to user.dayAnswer, "dayRightAnswer" to user.dayRightAnswer, "awardType" to 0,
        "answerLogId" to logId, "riskPunishRecord" to punishments(user), "attributeSource" to attributeSource(),
        "answerTaskProgress" to answerTaskProgress(user)
    )

    private fun answerExtractConfig(user: User) = linkedMapOf(
        "answerExtractConfig" to data["answerExtractConfig"], "answerExtractTemplat" to data["answerExtractTemplat"],
        "userHaveCashNum" to user.cash, "userHaveYuanBaoNum" to user.yuanBao, "userLevel" to level(user),
        "userPrizeNum" to user.prizeNums.map { (id, num) -> mapOf("id" to id, "num" to num) },
        "userRightAnswer" to user.rightAnswer, "userRightAnswerDay" to user.dayRightAnswer,
        "userTotalAnswer" to user.totalAnswer, "userAnswerRewardNum" to user.streak,
        "answerTaskProgress" to answerTaskProgress(user),
        "answerTaskDemand" to data.int("answerTaskDemand")
    )

    /** Today's right answers towards the next draw of the answer lottery: those no draw has taken yet. */
    private fun answerTaskProgress(user: User) =
        minOf(user.dayRightAnswer - user.dayLotteryAnswers, data.int("answerTaskDemand"))

    /**
     * A prize of the answer lottery: cash (prize type 2) or ingots (3), within what the prize offers.
     * A draw takes the right answers of one target, and is refused below it.
     */
    private fun reportLottery(user: User, p: Map<String, String>): Map<String, Any> {
        if (answerTaskProgress(user) < data.int("answerTaskDemand")) throw Fail(REFUSED, "答题数量不够")
        val prize = data.array("answerExtractConfig").map { it.asJsonObject }.firstOrNull { it.int("id") == p.int("id") }
            ?: throw Fail(REFUSED, "奖品不存在")
        val amount = p.double("winningAmount")
        if (amount <= 0 || amount > prize.array("winningAmount").maxOf { it.asDouble }) throw Fail(REFUSED, "中奖金额无效")
        val type = prize.int("prizeType")
        if (type == PRIZE_INGOTS) user.yuanBao += amount.toInt() else user.cash = cent(user.cash + amount)
        user.prizeNums.merge(prize.int("prizeConfigId"), 1, Int::plus)
        user.dayLotteryAnswers += data.int("answerTaskDemand")
        return mapOf("timeStamp" to now(), "prizeType" to type, "winningAmount" to amount)
    }

    // Withdrawals.

    private fun extractConfig(user: User) = linkedMapOf(
        "extractConfig" to data["extractConfig"], "extractExplainText" to data.str("extractExplainText"),
        "newUserUsedExtract" to user.usedExtractConfigs, "extractRecord" to user.records
    )

    /**
     * A withdrawal: the pay account must be bound and a config's conditions met (2018 when today's
     * right answers fall short); type 1, the ingots withdrawal, pays from ingots, the others from the
     * cash balance.
     */
    private fun extract(user: User, p: Map<String, String>): Map<String, Any> {
        val amount = p.double("amount")
        val type = p.int("type")
        val payType = p.int("payType")
        if (amount <= 0) throw Fail(REFUSED, "提现金额无效")
        if (payType == PAY_ALIPAY && user.aliPayUserId.isEmpty()) throw Fail(REFUSED, "请先绑定支付宝")
        if (payType == PAY_WECHAT && !user.wxBound) throw Fail(REFUSED, "请先绑定微信")
        val config = p.int("configId").takeIf { it > 0 }?.let { id ->
            data.array("extractConfig").map { it.asJsonObject }.firstOrNull { it.int("id") == id }
                ?: throw Fail(REFUSED, "提现档位不存在")
        }
        if (config != null) {
            if (config.double("money") != amount) throw Fail(REFUSED, "提现金额与档位不符")
            if (config.int("type") == NEW_USER_CONFIG && config.int("id") in user.usedExtractConfigs) throw Fail(REFUSED, "新人专享已提现")
            if (user.dayRightAnswer < config.int("answerCondition")) throw Fail(NOT_ENOUGH_RIGHT_ANSWERS, "当前您的答对题数不够")
            if (user.loginDays < config.int("continuityLoginDayCondition")) throw Fail(REFUSED, "连续登录天数不够")
            if (level(user) < config.int("userLevelCondition")) throw Fail(REFUSED, "等级不够")
        }
        var ingots = 0
        if (type == TYPE_INGOTS) {
            ingots = (amount * data.obj("yuanBaoTemplate").int("yuanBaoExchangeRate")).roundToInt()
            if (user.yuanBao < ingots) throw Fail(REFUSED, "元宝不足")
            user.yuanBao -= ingots
        } else {
            if (user.cash + 1e-9 < amount) throw Fail(REFUSED, "余额不足")
            user.cash = cent(user.cash - amount)
        }
        if (config?.int("type") == NEW_USER_CONFIG) user.usedExtractConfigs += config.int("id")
        user.records += linkedMapOf(
            "id" to user.records.size + 1L, "uid" to user.id.toString(), "money" to amount, "type" to type,
            "status" to 1, "consumeCurrency" to ingots, "ecpmScore" to null,
            "belongDate" to LocalDate.now().toString(), "createTime" to time(now())
        )
        return mapOf("cutOffTime" to user.blockedUntil)
    }

    private fun yuanBaoConfig(user: User): Map<String, Any?> {
        val template = data.obj("yuanBaoTemplate")
        val canExtract = floor(user.yuanBao * 100.0 / template.int("yuanBaoExchangeRate")) / 100
        return linkedMapOf(
            "userHaveCashNum" to user.cash, "userHaveYuanBaoNum" to user.yuanBao,
            "canExtractYuanBaoNum" to canExtract, "yuanBaoTemplate" to template
        )
    }

    // Tasks.

    /** A task's reward once a day, when today's right answers have reached it, up to its maximum. */
    private fun reportTask(user: User, p: Map<String, String>): Map<String, Any?> {
        val task = data.array("taskConfig").map { it.asJsonObject }.firstOrNull { it.int("id") == p.int("taskId") }
            ?: throw Fail(REFUSED, "任务不存在")
        val cash = p.double("cashReward")
        if (task.int("id") in user.completedTasks) throw Fail(REFUSED, "任务奖励已领取")
        if (user.dayRightAnswer < task.int("receiveAnswerNum")) throw Fail(REFUSED, "还未达到领取条件")
        if (cash < 0 || cash > task.double("showMaximumAmount")) throw Fail(REFUSED, "奖励金额无效")
        user.completedTasks += task.int("id")
        user.cash = cent(user.cash + cash)
        return cashInfo(user, 0)
    }

    /**
     * Every daily withdraw task: 1 before today's right answers reach it, 2 once they do, and once
     * started today 3 while its countdown runs, then 4 (expired).
     */
    private fun dailyTasks(user: User) = data.obj("dailyTaskCash").keySet().map { it.toInt() }.map { taskId ->
        val template = data.obj("answerExtractTemplat")
        val started = user.dailyTasks[taskId]
        val status = when {
            started != null -> if (now() - started < template.int("task${taskId}ExtractCountdown") * 60_000L) 3 else 4
            user.dayRightAnswer >= template.int("task${taskId}Answer") -> 2
            else -> 1
        }
        linkedMapOf(
            "status" to status, "taskId" to taskId, "time" to (started ?: 0L),
            "cash" to data.obj("dailyTaskCash").double(taskId.toString())
        )
    }

    private fun addDailyTask(user: User, p: Map<String, String>): Map<String, Any> {
        val taskId = p.int("taskId")
        if (!data.obj("dailyTaskCash").has(taskId.toString())) throw Fail(REFUSED, "任务不存在")
        if (taskId in user.dailyTasks) throw Fail(REFUSED, "今日任务已开启")
        if (user.dayRightAnswer < data.obj("answerExtractTemplat").int("task${taskId}Answer")) throw Fail(REFUSED, "答题数量不够")
        user.dailyTasks[taskId] = now()
        return mapOf("taskInfo" to dailyTasks(user))
    }

    /** The WeChat tasks: 1 to do, 2 reached (total right answers and watched ads), 3 claimed. */
    private fun wxAndTask(user: User) = linkedMapOf(
        "wxExtractConfig" to data.array("wxExtractConfig").map { it.asJsonObject }.map { task ->
            linkedMapOf(
                "id" to task.int("id"), "reward" to task.double("reward"), "answerCondition" to task.int("answerCondition"),
                "videoCondition" to task.int("videoCondition"), "status" to wxTaskStatus(user, task)
            )
        },
        "wxExtractTemplat" to data["wxExtractTemplat"], "wxMoneyHave" to wxMoney(user), "wxBindTime" to user.wxBindTime
    )

    private fun wxTaskStatus(user: User, task: JsonObject) = when {
        task.int("id") in user.claimedWxTasks -> 3
        user.rightAnswer >= task.int("answerCondition") && user.adVideoCount >= task.int("videoCondition") -> 2
        else -> 1
    }

    private fun completeWxTask(user: User, p: Map<String, String>): Map<String, Any> {
        val task = data.array("wxExtractConfig").map { it.asJsonObject }.firstOrNull { it.int("id") == p.int("taskId") }
            ?: throw Fail(REFUSED, "任务不存在")
        if (wxTaskStatus(user, task) != 2) throw Fail(REFUSED, "任务未完成或已领取")
        user.claimedWxTasks += task.int("id")
        return mapOf("wxMoneyHave" to wxMoney(user))
    }

    private fun wxMoney(user: User) = data.array("wxExtractConfig").map { it.asJsonObject }
        .filter { it.int("id") in user.claimedWxTasks }.sumOf { it.double("reward") }

    // Check-in.

    /** Days checked in this week; a missed day, or a full week, starts it again. */
    private fun checkInDays(user: User): Int {
        val last = user.lastCheckIn ?: return 0
        val today = LocalDate.now()
        return when {
            last == today -> user.checkInDays
            last == today.minusDays(1) && user.checkInDays < CHECK_IN_WEEK -> user.checkInDays
            else -> 0
        }
    }

    private fun dailyCashConfig(user: User): Map<String, Any?> {
        val config = data.obj("dailyCash")
        val days = checkInDays(user)
        val details = config.array("days").map { it.asJsonObject }.map { day ->
            val received = day.int("day") <= days
            linkedMapOf(
                "day" to day.int("day"), "money" to day.double("money"), "showMoney" to day.double("showMoney"),
                "playAd" to day["playAd"].asBoolean, "bonusType" to day.double("bonusType"),
                "showCopywriting" to day.str("showCopywriting"), "isReceived" to received,
                "receivedMoney" to if (received) day.double("money") else 0.0
            )
        }
        val answer = linkedMapOf<String, Any?>("dailyDetails" to details, "receivedDays" to days,
            "isReceived" to (user.lastCheckIn == LocalDate.now()), "alipayAccount" to user.aliPayUserId)
        for (key in listOf("id", "headMoney", "headTipDesc", "exitPopupSwitch", "prizeRoundSwitch", "rewardMoney",
            "activitySwitch", "receivedMinShowMoney", "rtaStatus")) answer[key] = config[key]
        return answer
    }

    private fun receiveDailyCash(user: User, p: Map<String, String>): Map<String, Any> {
        val config = data.obj("dailyCash")
        if (p.int("configId") != config.int("id")) throw Fail(REFUSED, "签到活动不存在")
        if (user.lastCheckIn == LocalDate.now()) throw Fail(REFUSED, "今日已签到")
        val day = checkInDays(user) + 1
        val money = config.array("days")[day - 1].asJsonObject.double("money")
        user.checkInDays = day
        user.lastCheckIn = LocalDate.now()
        user.cash = cent(user.cash + money)
        return mapOf("rewardMoney" to money, "rtaStatus" to config.int("rtaStatus"))
    }

    // Ads and risk.

    /** Ingots for a watched reward ad, by its eCPM. */
    private fun reportAdReward(user: User, p: Map<String, String>): Map<String, Any> {
        val ecpm = p["ecpm"]?.toDoubleOrNull() ?: 0.0
        val ingots = max(1, (ecpm * data.double("adRewardYuanBaoPerEcpm")).roundToInt())
        user.yuanBao += ingots
        user.adVideoCount++
        return mapOf("userHaveCashNum" to money(user.cash), "userHaveYuanBaoNum" to user.yuanBao, "yuanBao" to ingots)
    }

    /** A risk the app found: the user is punished for the reported minutes. */
    private fun reportRisk(user: User, p: Map<String, String>): Any? {
        val minutes = p.int("minute")
        user.punishments += linkedMapOf(
            "id" to "${user.id}-${user.punishments.size + 1}", "uid" to user.id, "type" to p.int("type"),
            "punishTime" to minutes, "cutOffTime" to now() + minutes * 60_000L
        )
        return null
    }

    private fun punishments(user: User) = user.punishments.filter { (it["cutOffTime"] as Long) > now() }

    // Attribution (the /yy-monitor/router calls).

    private val attributionEvents = mutableListOf<Map<String, String>>()

    /** Events reported to the attribution service, in order. */
    @Synchronized fun attributionEvents(): List<Map<String, String>> = attributionEvents.toList()

    @Synchronized
    fun attribution(route: String, p: Map<String, String>): Map<String, Any> = when (route) {
        "report" -> {
            attributionEvents += p
            mapOf("isSuccess" to true, "systemTime" to now(), "matchReport" to (attributeSource() == SOURCE_AD))
        }
        "adReport" -> {
            attributionEvents += p
            val ecpms = attributionEvents.mapNotNull { it["ecpm"]?.toDoubleOrNull() }
            mapOf("systemTime" to now(), "ecpm" to if (ecpms.isEmpty()) 0.0 else ecpms.average(), "ecpmMap" to emptyMap<String, Double>())
        }
        else -> mapOf("systemTime" to now(), "source" to attributeSource(), "areaType" to data.obj("attribution").int("areaType"))
    }

    private fun attributeSource() = data.obj("attribution").int("source")

    // The ad layer's config (the /yoyo-ad calls): which sources serve each ad position.

    fun adLayer(route: String): Map<String, Any?> = when (route) {
        "getConfig" -> mapOf("code" to 0, "msg" to "", "data" to data["adLayer"])
        else -> mapOf("code" to 404, "msg" to "no such call: $route")
    }

    // Helpers.

    /** Starts a new day's counts, and counts the days in a row the user came. */
    private fun rollDay(user: User) {
        val today = LocalDate.now()
        val last = user.day
        if (last == today) return
        user.loginDays = if (last == today.minusDays(1)) user.loginDays + 1 else 1
        user.day = today
        user.dayAnswer = 0
        user.dayRightAnswer = 0
        user.dayLotteryAnswers = 0
        user.completedTasks.clear()
        user.dailyTasks.clear()
    }

    private fun level(user: User) = 1 + user.rightAnswer / data.int("answersPerLevel")

    private fun now() = System.currentTimeMillis()

    private fun time(ms: Long) = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(Date(ms))

    private fun money(value: Double) = String.format(Locale.US, "%.2f", value)

    /** A balance rounded to the cent, as it is kept after every change. */
    private fun cent(value: Double) = Math.round(value * 100) / 100.0

    private fun <T> List<T>.page(pageNum: Int, pageSize: Int): List<T> =
        drop(max(0, pageNum - 1) * pageSize).take(pageSize)

    private fun Map<String, String>.str(key: String) = get(key) ?: throw IllegalArgumentException("missing $key")
    private fun Map<String, String>.int(key: String) = str(key).toInt()
    private fun Map<String, String>.double(key: String) = str(key).toDouble()
    private fun JsonObject.obj(key: String): JsonObject = getAsJsonObject(key)
    private fun JsonObject.array(key: String): JsonArray = getAsJsonArray(key)
    private fun JsonObject.int(key: String) = get(key).asInt
    private fun JsonObject.double(key: String) = get(key).asDouble
    private fun JsonObject.str(key: String): String = get(key).asString

    companion object {
        const val SUCCESS = "2000"
        const val NOT_LOGGED_IN = "2001"
        const val ACCOUNT_DISABLED = "2002"
        const val TOKEN_INVALID = "2008"
        const val REFUSED = "2010"
        const val BLOCKED = "2014"
        const val NOT_ENOUGH_RIGHT_ANSWERS = "2018"
        const val BAD_REQUEST = "4000"
        const val NOT_FOUND = "4004"
        private const val RIGHT = 1
        private const val UNANSWERED = 2
        private const val PRIZE_INGOTS = 3
        private const val PAY_ALIPAY = 1
        private const val PAY_WECHAT = 2
        private const val TYPE_INGOTS = 1
        private const val NEW_USER_CONFIG = 1
        private const val CHECK_IN_WEEK = 7
        private const val SOURCE_AD = 1
    }
}
