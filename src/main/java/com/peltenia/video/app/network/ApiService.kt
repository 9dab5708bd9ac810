/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions, each returning the parsed body
 * wrapped in ApiResponse, so each must be called from a coroutine. Most endpoints are GETs that
 * send only their own arguments as query parameters. CommonParameterInterceptor then rebuilds
 * every GET URL from AppConfig.apiBaseUrl and the request's encoded path, putting the sorted
 * session and device parameters before those arguments. POST endpoints pass through that
 * interceptor unchanged, so they reach the server with only their own fields. Callers must handle
 * a null result wherever the return type is nullable.
 */
package com.peltenia.video.app.network

import com.peltenia.video.commonfunction.antifraud.bean.RiskConfigBean
import com.peltenia.video.commonfunction.notification.bean.NoticeConfigResp
import com.peltenia.video.data.model.bean.AdReportResponse
import com.peltenia.video.data.model.bean.AdRewardResponse
import com.peltenia.video.data.model.bean.AliAccountBean
import com.peltenia.video.data.model.bean.AliSignBean
import com.peltenia.video.data.model.bean.AlipaySignBean
import com.peltenia.video.data.model.bean.AnswerWithdrawBean
import com.peltenia.video.data.model.bean.ApiPagerResponse
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.AriticleResponse
import com.peltenia.video.data.model.bean.CheckInResp
import com.peltenia.video.data.model.bean.CommonUserInfo
import com.peltenia.video.data.model.bean.CompleteWxTaskBean
import com.peltenia.video.data.model.bean.ConfigBean
import com.peltenia.video.data.model.bean.EverydayWithdrawDirtyData
import com.peltenia.video.data.model.bean.EverydayWithdrawStatus
import com.peltenia.video.data.model.bean.ExtractBean
import com.peltenia.video.data.model.bean.IngotsWithdrawBean
import com.peltenia.video.data.model.bean.MineWithdrawBean
import com.peltenia.video.data.model.bean.NewUserRewardBean
import com.peltenia.video.data.model.bean.TaskReceiveBean
import com.peltenia.video.data.model.bean.UpdateBean
import com.peltenia.video.data.model.bean.UserInfo
import com.peltenia.video.data.model.bean.UserLoginInfo
import com.peltenia.video.data.model.bean.UserWithdrawalResponse
import com.peltenia.video.data.model.bean.WxAndTaskBean
import com.peltenia.video.home.play.entity.HomeVideoEntity.RespData
import com.peltenia.video.home.play.entity.LotteryResponseEntity
import com.peltenia.video.home.play.entity.UserCashInfo

import java.util.ArrayList

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * A path with a leading slash resolves against the host root, and a path without one resolves
 * against the base URL's path. For GETs this has little effect, because the interceptor reattaches
 * the full encoded path to apiBaseUrl. The Domain-Name header travels as an ordinary request
 * header. The project, article and signed-video methods carry no such header, yet as GETs they are
 * still rewritten onto apiBaseUrl. register and login are form-encoded POSTs and are not
 * rewritten.
 */
interface ApiService {

    /**
     * Retrofit turns each argument into query text with toString. For example, amount 0.5, type 1,
     * payType 2 and configId 3 become amount=0.5&type=1&payType=2&configId=3, which the
     * interceptor appends after the common parameters. Unlike most methods here, the return type
     * is non-nullable.
     */
    @GET("yoyo-earn/account/extract")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun extractCash(
        @Query("amount") amount: Double,
        @Query("type") typeId: Int,
        @Query("payType") payType: Int,
        @Query("configId") configId: Int
    ): ApiResponse<UserWithdrawalResponse>

    /**
     * pageNum and pageSize are sent exactly as given. No range check or default exists, so the
     * caller must pass the first page number the server expects.
     */
    @GET("yoyo-earn/account/getExtractRecord")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getExtractRecord(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ExtractBean>?

    @GET("yoyo-earn/account/getUserInfo")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getUserInfo(): ApiResponse<CommonUserInfo>?

    @GET("yoyo-earn/task/report")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun reportTask(
        @Query("taskId") taskId: Int,
        @Query("cashReward") cashReward: Double
    ): ApiResponse<UserCashInfo>?

    @GET("yoyo-earn/config/getExtractConfig")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getExtractConfig(): ApiResponse<MineWithdrawBean>

    /**
     * The Kotlin parameter answerStatus is sent under the query name answerResults, so renaming
     * the parameter leaves the request unchanged. isGuideGesture and isRedPacket are Ints, not
     * Booleans, and go out as their numeric text.
     */
    @GET("yoyo-earn/answer/report")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun reportAnswer(
        @Query("answerResults") answerStatus: Int,
        @Query("cashReward") cashReward: Double,
        @Query("answerTime") answerTime: Long,
        @Query("isGuideGesture") isGuideGesture: Int,
        @Query("isRedPacket") isRedPacket: Int,
        @Query("answerId") answerId: Long,
    ): ApiResponse<UserCashInfo>?

    @GET("/yoyo-earn/dailyCash/receive")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun receiveDailyCash(@Query("configId") configId: Int): ApiResponse<CheckInResp>

    /**
     * Like getExtractConfig, this returns a non-nullable ApiResponse. Its RiskConfigBean type
     * comes from the antifraud package, the same package whose AntiFraudReporter supplies
     * riskLevel and smDeviceId to every GET.
     */
    @GET("yoyo-earn/config/getRiskConfig")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getRiskConfig(): ApiResponse<RiskConfigBean>

    /**
     * This POST has no Field or Body parameters, so it sends an empty request. Because the
     * interceptor passes POSTs through, it carries none of the common token or device parameters.
     */
    @Headers("Domain-Name: http://api.videoapp.example")
    @POST("yoyo-earn/appVersion/appVersionUpdate")
    suspend fun updateAppVersion(): ApiResponse<UpdateBean>

    /**
     * reportAdShow takes these same ten query parameters in the same order, and reportAdClose adds
     * clickNum and exposureDuration. One set of ad values can therefore feed all three calls. ecpm
     * is a String, so it is sent exactly as the caller formatted it.
     */
    @GET("yoyo-earn/report/adReport")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun reportAd(
        @Query("adType") adType: Int,
        @Query("adPlacement") adPlacement: Int,
        @Query("adId") adId: Int,
        @Query("platformAdId") platformAdId: String,
        @Query("adSource") adSource: Int,
        @Query("biddingType") biddingType: Int,
        @Query("ecpm") ecpm: String,
        @Query("displayMode") displayMode: Int,
        @Query("pkgChannel") pkgChannel: String,
        @Query("adRequestId") adRequestId: String
    ): ApiResponse<AdRewardResponse>?

    @GET("yoyo-earn/account/getAliSignature")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getAliSignature(): ApiResponse<AliSignBean>?

    @GET("yoyo-earn/account/getAliAccountStaus")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getAliAccountStatus(): ApiResponse<AliAccountBean>?

    @GET("/yoyo-earn/account/bindAliPay")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun bindAliPay(@Query("code") code: String): ApiResponse<UserLoginInfo>?

    @GET("/yoyo-earn/account/bindWx")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun bindWx(@Query("code") code: String): ApiResponse<UserLoginInfo>?

    @GET("/yoyo-earn/account/visitorLogin")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun visitorLogin(): ApiResponse<UserLoginInfo>?

    @GET("yoyo-earn/account/wxLogin")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun wxLogin(@Query("code") code: String): ApiResponse<UserLoginInfo>?

    @GET("/yoyo-earn/task/getWxAndTask")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getWxAndTask(): ApiResponse<WxAndTaskBean>?

    @GET("/yoyo-earn/task/completeWxTask")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun completeWxTask(@Query("taskId") taskId: Int): ApiResponse<CompleteWxTaskBean>?


    @GET("/yoyo-earn/account/newUserReward")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getNewUserReward(): ApiResponse<NewUserRewardBean>?

    @GET("yoyo-earn/task/getDailyTaskInfo")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getDailyTaskInfo(): ApiResponse<EverydayWithdrawDirtyData>?

    //task/addDailyTask
    @GET("yoyo-earn/task/addDailyTask")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun addDailyTask(@Query("taskId") taskId: Int): ApiResponse<EverydayWithdrawStatus>?

    @GET("yoyo-earn/answer/report1")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun reportAnswerDouble(
        @Query("cashReward") cashReward: Double,
        @Query("answerLogId") answerLogId: Int,
        @Query("isRevive") isRevive: Int,
        @Query("isDouble") isDouble: Int
    ): ApiResponse<UserCashInfo>?

    @GET("yoyo-earn/report/reportRisk")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun reportRisk(
        @Query("type") type: Int,
        @Query("minute") minute: Int,
        @Query("rickConfigId") rickConfigId: Int,
        @Query("rickRuleId") rickRuleId: Int
    ): ApiResponse<Any>

    /**
     * The leading slash makes Retrofit resolve this path from the host root. The body is parsed as
     * AlipaySignBean, and the return type is non-nullable.
     */
    @GET("/yoyo-earn/dailyCash/getConfig")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getDailyCashConfig(): ApiResponse<AlipaySignBean>

    /**
     * This returns a non-null ApiResponse, like the other config getters declared without a
     * question mark. getCommonAdConfig, getYuanBaoConfig and getTaskConfig are nullable instead.
     */
    @GET("yoyo-earn/config/getAnswerExtractConfig")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getAnswerExtractConfig(): ApiResponse<AnswerWithdrawBean>

    //yoyo-earn/config/getNoticeConfig
    @GET("yoyo-earn/config/getNoticeConfig")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getNoticeConfig(): ApiResponse<NoticeConfigResp>

    //yoyo-earn/report/adCloseReport
    @GET("yoyo-earn/report/adCloseReport")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun reportAdClose(
        @Query("adType") adType: Int,
        @Query("adPlacement") adPlacement: Int,
        @Query("adId") adId: Int,
        @Query("platformAdId") platformAdId: String,
        @Query("adSource") adSource: Int,
        @Query("biddingType") biddingType: Int,
        @Query("ecpm") ecpm: String,
        @Query("displayMode") displayMode: Int,
        @Query("pkgChannel") pkgChannel: String,
        @Query("adRequestId") adRequestId: String,
        @Query("clickNum") clickNum: Int,
        @Query("exposureDuration") exposureDuration: Long,
    ): ApiResponse<AdReportResponse>?

    @GET("yoyo-earn/report/adShowReport")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun reportAdShow(
        @Query("adType") adType: Int,
        @Query("adPlacement") adPlacement: Int,
        @Query("adId") adId: Int,
        @Query("platformAdId") platformAdId: String,
        @Query("adSource") adSource: Int,
        @Query("biddingType") biddingType: Int,
        @Query("ecpm") ecpm: String,
        @Query("displayMode") displayMode: Int,
        @Query("pkgChannel") pkgChannel: String,
        @Query("adRequestId") adRequestId: String
    ): ApiResponse<AdReportResponse>?

    @GET("/yoyo-earn/report/reportActive")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun reportActive(
        @Query("activeType") activeType: Int
    ): ApiResponse<Any>

    /**
     * The Alipay user id goes out as a query string. The body is typed Any, so no typed data is
     * parsed from it.
     */
    @GET("yoyo-earn/account/addAliAccount")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun addAliAccount(@Query("aliUserId") aliUserId: String): ApiResponse<Any>?

    @GET("yoyo-earn/config/getCommonAdConfig")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getCommonAdConfig(): ApiResponse<ConfigBean>?

    @GET("yoyo-earn/config/getYuanBaoConfig")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getYuanBaoConfig(): ApiResponse<IngotsWithdrawBean>?

    @GET("project/list/{page}/json")
    suspend fun getProjectList(
        @Path("page") page: Int,
        @Query("cid") cid: Int
    ): ApiResponse<ApiPagerResponse<ArrayList<AriticleResponse>>>?

    @GET("article/listproject/{page}/json")
    suspend fun getArticleProjectList(
        @Path("page") page: Int
    ): ApiResponse<ApiPagerResponse<ArrayList<AriticleResponse>>>?

    /**
     * 加签过的固定视频
     */
    @GET("yoyo-earn/answer/getFixedVideo")
    suspend fun getSignedFixedVideo(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sign") sign: String,
        @Query("token") token: String,
        @Query("uid") uid: String,
        @Query("testX") testX: Int,
        @Query("timestamp") timestamp: String,
    ): ApiResponse<ArrayList<RespData>>?

    /**
     * 加签过的随机视频
     */
    @GET("yoyo-earn/answer/getRandomVideo")
    suspend fun getSignedRandomVideo(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int,
        @Query("sign") sign: String,
        @Query("token") token: String,
        @Query("uid") uid: String,
        @Query("testX") testX: Int,
        @Query("timestamp") timestamp: String,
    ): ApiResponse<ArrayList<RespData>>?

    /**
     * 随机视频
     */
    @GET("yoyo-earn/answer/getRandomVideo")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getRandomVideo(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ArrayList<RespData>>?

    /**
     * 固定视频
     */
    @GET("yoyo-earn/answer/getFixedVideo")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getFixedVideo(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): ApiResponse<ArrayList<RespData>>?

    /**
     * 用户注册
     */
    @FormUrlEncoded
    @POST("user/register")
    suspend fun register(
        @Field("username") username: String,
        @Field("password") password: String,
        @Field("repassword") repassword: String
    ): ApiResponse<Any>?

    /**
     * 用户登录
     */
    @FormUrlEncoded
    @POST("user/login")
    suspend fun login(
        @Field("username") username: String,
        @Field("password") password: String
    ): ApiResponse<UserInfo>?

    @GET("yoyo-earn/config/getTaskConfig")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun getTaskConfig(): ApiResponse<TaskReceiveBean>?

    @GET("yoyo-earn/lottery/report")
    @Headers("Domain-Name: http://api.videoapp.example")
    suspend fun reportLottery(
        @Query("id") id: Int,
        @Query("winningAmount") winningAmount: Double,
        @Query("payType") payType: Int
    ): ApiResponse<LotteryResponseEntity>?

}
