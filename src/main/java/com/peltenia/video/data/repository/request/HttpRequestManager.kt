/*
 * Gathers the app's API calls behind one lazily created instance. Most methods pass their
 * arguments straight to the service from getApiService. The others forward to package-level
 * functions of the same name, written with the full package path. The two ad reports and the
 * reward report unpack a bean into positional arguments.
 */
package com.peltenia.video.data.repository.request

import com.peltenia.video.app.network.getApiService
import com.peltenia.video.data.model.bean.AdReportBean
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.EcpmBean
import com.peltenia.video.home.play.entity.HomeVideoEntity

/** The app's API calls, as the view models make them. */
val httpRequestCoroutine: HttpRequestManager by lazy { HttpRequestManager() }

/**
 * Each call answers the server's envelope; the view models' request() checks it. A call whose
 * answer has no body fails.
 */
class HttpRequestManager {

    /**
     * The getter calls getApiService on every access, so this class keeps no service of its own.
     */
    private val api get() = getApiService()

    /**
     * The !! turns a null answer into a NullPointerException, which the caller's request handling
     * receives as a failure.
     */
    suspend fun getCommonConfig() = api.getCommonAdConfig()!!

    suspend fun getNoticeConfig() = api.getNoticeConfig()

    suspend fun getRiskConfig() = api.getRiskConfig()

    /**
     * The full package path selects the package-level function. An unqualified call would resolve
     * to this member and call itself.
     */
    suspend fun reportRisk(type: Int, minute: Int, rickConfigId: Int, rickRuleId: Int) =
        com.peltenia.video.data.repository.request.reportRisk(type, minute, rickConfigId, rickRuleId)

    suspend fun getMineWithdrawConfig() = api.getExtractConfig()

    suspend fun bindAlipay(code: String) = api.bindAliPay(code)!!

    suspend fun bindWx(code: String) = api.bindWx(code)!!

    /**
     * Forwards to the package-level login through its full path, for the same reason as
     * reportRisk.
     */
    suspend fun login(code: String) = com.peltenia.video.data.repository.request.login(code)

    suspend fun visitorLogin() = api.visitorLogin()!!

    /**
     * A page of home videos: the fixed list until its last page has come, then random ones.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getHomeVideoData(pageNo: Int, pageSize: Int, lastPage: Boolean) =
        (if (lastPage) api.getRandomVideo(pageNo, pageSize) else api.getFixedVideo(pageNo, pageSize))!!
            as ApiResponse<ArrayList<HomeVideoEntity.RespData>>

    suspend fun reportActive(activeType: Int) = com.peltenia.video.data.repository.request.reportActive(activeType)

    /**
     * The bean's fields are passed by position in declaration order. Several are Ints, so a
     * swapped pair would still compile and send wrong values.
     */
    suspend fun reportAdReward(bean: EcpmBean) = api.reportAd(
        bean.adType, bean.adPlacement, bean.adId, bean.platformAdId, bean.adSource,
        bean.biddingType, bean.ecpm, bean.displayMode, bean.pkgChannel, bean.adRequestId
    )!!

    suspend fun reportUserAnswerData(
        answerResults: Int, cashReward: Double, answerTime: Long,
        isGuideGesture: Int, isRedPacket: Int, answerId: Long
    ) = com.peltenia.video.data.repository.request.reportUserAnswerData(
        answerResults, cashReward, answerTime, isGuideGesture, isRedPacket, answerId
    )!!

    suspend fun getAnswerWithdrawConfig() = api.getAnswerExtractConfig()

    suspend fun getIngotsWithdrawConfig() = api.getYuanBaoConfig()!!

    suspend fun reportLottery(id: Int, winningAmount: Double, payType: Int) =
        api.reportLottery(id, winningAmount, payType)!!

    suspend fun getDailyTaskInfo() = api.getDailyTaskInfo()!!

    suspend fun reportDailyTaskInfo(taskId: Int) = api.addDailyTask(taskId)!!

    suspend fun reportDouble(cashReward: Double, answerLogId: Int, isRevive: Int, isDouble: Int) =
        api.reportAnswerDouble(cashReward, answerLogId, isRevive, isDouble)!!

    /**
     * Adds clickNum and exposureDuration to the show report's fields. They stay 0 unless the bean
     * was built with them.
     */
    suspend fun adCloseReport(bean: AdReportBean) = api.reportAdClose(
        bean.adType, bean.adPlacement, bean.adId, bean.platformAdId, bean.adSource, bean.biddingType,
        bean.ecpm, bean.displayMode, bean.pkgChannel, bean.adRequestId, bean.clickNum, bean.exposureDuration
    )!!

    /**
     * Sends the same leading fields as the close report, without the click count and exposure
     * time.
     */
    suspend fun adShowReport(bean: AdReportBean) = api.reportAdShow(
        bean.adType, bean.adPlacement, bean.adId, bean.platformAdId, bean.adSource,
        bean.biddingType, bean.ecpm, bean.displayMode, bean.pkgChannel, bean.adRequestId
    )!!

    /**
     * Sends the task id to receiveDailyCash and returns its answer as is.
     */
    suspend fun alipaySign(id: Int) = api.receiveDailyCash(id)

    suspend fun completeWxTask(taskId: Int) = api.completeWxTask(taskId)!!

    suspend fun getAlipaySignTask() = api.getDailyCashConfig()

    /** The whole envelope: the caller reads its status itself. */
    suspend fun getWxAndTask() = com.peltenia.video.data.repository.request.getWxAndTask()

    /**
     * Forwards through the full path so the call reaches the package-level reportTask, not this
     * member.
     */
    suspend fun reportTask(taskId: Int, cashReward: Double) =
        com.peltenia.video.data.repository.request.reportTask(taskId, cashReward)!!

    suspend fun getTaskConfig() = com.peltenia.video.data.repository.request.getTaskConfig()

    suspend fun aliSignature() = api.getAliSignature()!!

    suspend fun getExtractRecord(pageNum: Int, pageSize: Int) = api.getExtractRecord(pageNum, pageSize)!!

    suspend fun getUserAccountInfo() = com.peltenia.video.data.repository.request.getUserAccountInfo()

    /**
     * Forwards through the full path, like reportRisk. Any null answer goes to the caller
     * unchecked.
     */
    suspend fun userWithdrawal(amount: Double, type: Int, payType: Int, configId: Int) =
        com.peltenia.video.data.repository.request.userWithdrawal(amount, type, payType, configId)
}

/** Reports a risk event; the answer carries no data. */
suspend fun reportRiskRequest(type: Int, minute: Int, rickConfigId: Int, rickRuleId: Int) =
    getApiService().reportRisk(type, minute, rickConfigId, rickRuleId)
