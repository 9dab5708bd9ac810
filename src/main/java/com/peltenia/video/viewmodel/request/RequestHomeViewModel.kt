/*
 * Runs the home screen's server calls and hands each result to the UI through a MutableLiveData:
 * paged recommended videos, reports of answers, rewarded ads, lotteries and daily withdraw tasks,
 * and the answer, ingot and daily withdraw configs. Each method launches the call through the
 * framework's request helper with a success and a failure callback, and only the success path
 * updates that method's LiveData. The methods share SpHelper as persistent storage for the video
 * page cursor, the login flag and config values read elsewhere. Answer reports and the
 * double-reward call both publish to userCashInfoLiveData, and a failed lottery report triggers a
 * refresh of the answer withdraw config.
 */
package com.peltenia.video.viewmodel.request

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.CollectionUtils
import com.peltenia.video.app.getAppViewModel
import com.peltenia.video.app.network.state.ListDataUiState
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.commonfunction.antifraud.AntiFraudManager
import com.peltenia.video.compress.EventReporter
import com.peltenia.video.data.model.bean.AdRewardResponse
import com.peltenia.video.data.model.bean.AnswerWithdrawBean
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.data.model.bean.EverydayWithdrawBean
import com.peltenia.video.data.model.bean.EverydayWithdrawStatus
import com.peltenia.video.data.model.bean.IngotsWithdrawBean
import com.peltenia.video.data.repository.request.httpRequestCoroutine
import com.peltenia.video.home.play.entity.HomeVideoEntity
import com.peltenia.video.home.play.entity.LotteryResponseEntity
import com.peltenia.video.home.play.entity.UserCashInfo

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

/**
 * Every request here runs through BaseViewModel's request extension: the first lambda is the
 * suspend call, the second receives the parsed result, and the third receives a failure object
 * whose errCode, errorMsg and message are read.
 */
class RequestHomeViewModel : BaseViewModel() {

    /**
     * Next video page to fetch, read from SpHelper so paging resumes where the last session
     * stopped; for example, a stored 3 requests page 3 and then stores 4.
     */
    var pageNo = SpHelper.getInt("pageNo", 1)

    /**
     * 获取首页推荐视频
     */
    var lastPage = false
    /**
     * On success the state carries the fetched list; on failure it carries isSuccess false, the
     * server's errMessage and an empty list, so observers can always read listData.
     */
    val homeDataLiveData = MutableLiveData<ListDataUiState<HomeVideoEntity.RespData>>()
    /**
     * Fetches one page of 10 videos at pageNo, passing lastPage so the server knows whether the
     * previous page came back short.
     */
    fun getHomeData(isRefresh: Boolean) {
        if (isRefresh) {
            SpHelper.getInt("pageNo", 1)
        }
        request(
            { httpRequestCoroutine.getHomeVideoData(pageNo,10, lastPage) },
            {
                // The cursor advances and is persisted only after a successful response, so a
                // failed call retries the same page.
                pageNo++
                SpHelper.put("pageNo", pageNo)

                // isFirstEmpty is always false here, even when the returned page has no items.
                val state = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isFirstEmpty = false,
                    listData = it
                )



                LogUtils.i("Tzk", "RequestHomeViewModel请求成功 " + it)
                homeDataLiveData.value = state
                if (state.listData.size < 10) {
                    SpHelper.getInt("pageNo", 1)
                }

                // A page shorter than the requested 10 marks the end; for example, 7 items set
                // lastPage to true, and it is sent with the next request.
                if (it.size < 10) {
                    lastPage = true
                }

                // Any Throwable from the analytics call is caught and ignored, so it cannot escape
                // the callback after the LiveData has already been set.
                try {
                    EventReporter.reportEventWithParams("report_home_data_status", hashMapOf("data_status" to "成功"))
                } catch (e: Throwable) {

                }
            },
            {
                LogUtils.i("Corvane", "RequestHomeViewModel 请求失败 ${it.errCode}+${it.errorMsg}")
                // The explicit type argument is needed because the empty ArrayList gives the
                // compiler nothing to infer it from.
                val state = ListDataUiState<HomeVideoEntity.RespData>(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = ArrayList()
                )
                homeDataLiveData.value = state

                try {
                    EventReporter.reportEventWithParams("report_home_data_status", hashMapOf("data_status" to "失败：${it.message}"))
                } catch (e: Throwable) {

                }
            })
    }

    /**
     * 上报 DAU
     */
    fun reportActive(activeType: Int) {
        // Fire-and-forget activity report: the result is discarded and a failure is only logged.
        request(
            { httpRequestCoroutine.reportActive(activeType) },
            {
            },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportActive error = ${it.message}")
            }
        )
    }

    /**
     * 上报激励视频
     *
     */
    val adRewardLiveData = MutableLiveData<AdRewardResponse>()
    /**
     * Posts the server's reward response to adRewardLiveData; on failure nothing is posted, so
     * observers see no update.
     */
    fun reportAdReward(bean: EcpmBean) {
        request(
            { httpRequestCoroutine.reportAdReward(bean) },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportAdReward success = ${it.yuanBao}")
                adRewardLiveData.value = it
            },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportAdReward Exception =  ${it.message}")
            }
        )
    }

    /**
     * 用户答题上报接口
     *
     * @param answerResults 用户答题情况
     * @param cashReward    用户获得的现金奖励
     * @param answerTime    作答时长
     */
    val userCashInfoLiveData = MutableLiveData<UserCashInfo>()
    /**
     * awardType is not sent to the server; it is attached to the returned UserCashInfo so
     * observers know which award the answer produced.
     */
    fun reportUserAnswerData(
        answerResults: Int, cashReward: Double, awardType: Int, answerTime: Long,
        isGuideGesture: Int, isRedPacket: Int, answerId: Long
    ) {
        // Counted before the request starts, so it records attempts whether or not the call
        // succeeds.
        EventReporter.reportEvent("report_home_answer_request")
        request(
            {
                httpRequestCoroutine.reportUserAnswerData(
                    answerResults, cashReward, answerTime,
                    isGuideGesture, isRedPacket, answerId
                )
            },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportUserAnswerData success = ${it.userHaveCashNum}")
                // Set before posting, so the first observer callback already sees it.
                it.awardType = awardType
                userCashInfoLiveData.value = it
                try {
                    EventReporter.reportEventWithParams("report_home_answer_request_status", hashMapOf("request_status" to "成功"))
                } catch (e: Throwable) {
                }

                // The risk record from the response goes to the anti-fraud manager after the UI
                // has been updated.
                AntiFraudManager.getInstance().handleRiskPunishRecord(
                    it.riskPunishRecord, true
                )
            },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportUserAnswerData Exception =  ${it.message}")

                try {
                    EventReporter.reportEventWithParams("report_home_answer_request_status", hashMapOf("request_status" to "失败：${it.message}"))
                } catch (e: Throwable) {

                }
            }
        )
    }

    /**
     * 获取答题提现配置
     */
    val answerWithdrawLiveData = MutableLiveData<AnswerWithdrawBean>()
    /**
     * Runs only when "wx_login_status" is stored as true; otherwise it returns without a request
     * or a LiveData update. getIngotsWithdrawConfig and requestDailyTaskInfo use the same check.
     */
    fun getAnswerWithdrawConfig() {
        if (!SpHelper.getBoolean("wx_login_status")) return
        request(
            { httpRequestCoroutine.getAnswerWithdrawConfig() },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = getAnswerWithdrawConfig success =  $it")
                val answerExtractConfig = it.answerExtractConfig
                val prizeNums = it.userPrizeNum
                // Copies each prize's num onto every config whose prizeConfigId equals the prize
                // id; for example, prize id 5 with num 2 sets userHasReceived to 2 on config 5. If
                // two prizes share an id, the later one wins.
                if (CollectionUtils.isNotEmpty(prizeNums)) {
                    prizeNums.forEach { prize ->
                        answerExtractConfig.forEach { config ->
                            if (prize.id == config.prizeConfigId) {
                                config.userHasReceived = prize.num
                            }
                        }
                    }
                }

                val answerExtractTemplat = it.answerExtractTemplat
                // The lottery interval and the reward list are stored only when
                // first100LevelsReward has entries.
                val first100LevelsReward = answerExtractTemplat?.first100LevelsReward
                if (first100LevelsReward!!.isNotEmpty()) {

                    // A missing or non-positive interval is stored as 10; for example, 0 stores 10
                    // and 15 stores 15.
                    if ((answerExtractTemplat?.lotteryIntervalAnswer ?: 0) <= 0) {
                        SpHelper.put("lotteryIntervalAnswer", 10)
                    } else {
                        SpHelper.put("lotteryIntervalAnswer", answerExtractTemplat?.lotteryIntervalAnswer)
                    }
                    SpHelper.putList("head_answer_500", first100LevelsReward)
                }
                SpHelper.put("userAnswerRewardNum", it.userAnswerRewardNum)
                // A zero interval is not written, so the value already in SpHelper stays in place.
                if (answerExtractTemplat!!.answersDoubleInterval != 0) {
                    SpHelper.put("answersDoubleInterval", answerExtractTemplat.answersDoubleInterval)
                }
                answerWithdrawLiveData.value = it
                // The total answer count also goes to the app-wide ViewModel, so screens outside
                // this ViewModel see it.
                getAppViewModel().userTotalAnswerLiveData.value = it.userTotalAnswer
            },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = getAnswerWithdrawConfig Exception = ${it.message}")
            }
        )
    }

    /**
     * 元宝提现配置相关接口
     */
    val ingotsWithdrawLiveData = MutableLiveData<IngotsWithdrawBean>()
    fun getIngotsWithdrawConfig() {
        if (!SpHelper.getBoolean("wx_login_status")) return
        request(
            { httpRequestCoroutine.getIngotsWithdrawConfig() },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = getIngotsWithdrawConfig success =  $it")
                ingotsWithdrawLiveData.value = it
            },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = getIngotsWithdrawConfig Exception = ${it.message}")
            }
        )
    }

    /**
     * 获取抽奖状态
     */
    val lotteryLiveData = MutableLiveData<LotteryResponseEntity>()
    /**
     * payType defaults to 2 when the caller leaves it out.
     */
    fun reportLotteryInfo(id: Int, cashReward: Double, payType: Int = 2) {
        request(
            { httpRequestCoroutine.reportLottery(id, cashReward, payType) },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportLotteryInfo success = ${it.timeStamp}")
                lotteryLiveData.value = it
            },
            {
                // On failure the answer withdraw config is requested again, then the error message
                // is shown as a toast; the refresh itself is skipped when the login flag is not
                // set.
                getAnswerWithdrawConfig()
                ToastUtils.showShort(it.message)
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportLotteryInfo Exception =  ${it.message}")
            }
        )
    }

    /**
     * 获取每日提现状态
     */
    val everydayWithdrawLiveData = MutableLiveData<ArrayList<EverydayWithdrawBean>>()
    /**
     * Builds one EverydayWithdrawBean per daily task by joining the server's per-task status with
     * the task1 and task2 fields of the shared template.
     */
    fun requestDailyTaskInfo() {
        if (!SpHelper.getBoolean("wx_login_status")) return
        request(
            { httpRequestCoroutine.getDailyTaskInfo() },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = requestDailyTaskInfo success = $it")
                // A new list is built on each success, so entries from an earlier call are never
                // carried over.
                val list = ArrayList<EverydayWithdrawBean>()
                // When the server lists tasks, only ids 1 and 2 are mapped and any other id is
                // skipped; the output order follows taskInfo.
                if (it.taskInfo.isNotEmpty()) {

                    for (i in it.taskInfo) {
                        if (i.taskId == 1) {
                            // Countdowns in the template are converted from minutes to
                            // milliseconds; for example, 30 becomes 30 * 60 * 1000 = 1,800,000.
                            list.add(
                                EverydayWithdrawBean(
                                    it.userRightAnswerDay,
                                    it.answerExtractTemplat.task1Answer,
                                    i.taskId,
                                    it.answerExtractTemplat.task1AddAmount,
                                    it.answerExtractTemplat.task1ExtractCountdown * 60 * 1000L,
                                    i.time,
                                    i.status, i.cash
                                )
                            )
                        } else if (i.taskId == 2) {
                            list.add(
                                EverydayWithdrawBean(
                                    it.userRightAnswerDay,
                                    it.answerExtractTemplat.task2Answer,
                                    i.taskId,
                                    it.answerExtractTemplat.task2AddAmount,
                                    it.answerExtractTemplat.task2ExtractCountdown * 60 * 1000L,
                                    i.time,
                                    i.status, i.cash
                                )
                            )
                        }
                    }
                } else {
                    // With no task info, both tasks are filled in from the template with time 0,
                    // status 1 and cash 0.00, so observers always get two entries.
                    list.add(
                        EverydayWithdrawBean(
                            it.userRightAnswerDay, it.answerExtractTemplat.task1Answer, 1,
                            it.answerExtractTemplat.task1AddAmount, it.answerExtractTemplat.task1ExtractCountdown * 60 * 1000L,
                            0L, 1, 0.00
                        )
                    )
                    list.add(
                        EverydayWithdrawBean(
                            it.userRightAnswerDay, it.answerExtractTemplat.task2Answer, 2,
                            it.answerExtractTemplat.task2AddAmount, it.answerExtractTemplat.task2ExtractCountdown * 60 * 1000L,
                            0L, 1, 0.00
                        )
                    )
                }

                // The list is persisted before it is posted, so anything observing the LiveData
                // can already read it from SpHelper.
                SpHelper.putList("today_every_withdraw_data", list)
                everydayWithdrawLiveData.value = list
            },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = requestDailyTaskInfo error = ${it.message}")
            }
        )
    }

    /**
     * 上报每日提现任务
     */
    val everydayWithdrawStatusLiveData = MutableLiveData<EverydayWithdrawStatus>()
    /**
     * Posts the server's task status to everydayWithdrawStatusLiveData; a failure is only logged.
     */
    fun reportDailyTaskInfo(taskId: Int) {
        request(
            { httpRequestCoroutine.reportDailyTaskInfo(taskId) },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportLotteryInfo success ")
                everydayWithdrawStatusLiveData.value = it
            },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportLotteryInfo Exception =  ${it.message}")
            }
        )
    }

    /**
     * An answer on the draw feed: reported as an answer on the app's own videos, under the feed
     * item's id (groupId); its question title and source are not part of the report.
     */
    fun reportAnswerResult(
        answerResults: Int, cashReward: Double, awardType: Int, answerTime: Long,
        title: String?, source: Int, groupId: Long
    ) = reportUserAnswerData(answerResults, cashReward, awardType, answerTime, 0, 0, groupId)

    /**
     * 双倍接口
     */
    fun reportDouble(cashReward: Double, answerLogId: Int, isRevive: Int, isDouble: Int) {
        // Logs the same request event as reportUserAnswerData and publishes to the same
        // userCashInfoLiveData, so one observer handles both answer and double results.
        EventReporter.reportEvent("report_home_answer_request")
        request(
            { httpRequestCoroutine.reportDouble(cashReward, answerLogId, isRevive, isDouble) },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportUserAnswerData success = ${it.userHaveCashNum}")
                // Unlike reportUserAnswerData, this success path sets no awardType, reports no
                // success status event and passes nothing to the anti-fraud manager.
                userCashInfoLiveData.value = it
            },
            {
                LogUtils.i("Corvane", "class = RequestHomeViewModel,method = reportUserAnswerData Exception =  ${it.message}")

                try {
                    EventReporter.reportEventWithParams("report_home_answer_request_status", hashMapOf("request_status" to "失败：${it.message}"))
                } catch (e: Throwable) {

                }
            }
        )
    }


}
