package com.peltenia.video.app.event

import androidx.lifecycle.MutableLiveData
import com.peltenia.video.data.model.bean.ApiResponse
import com.peltenia.video.data.model.bean.CurrentCashBean
import com.peltenia.video.data.model.bean.EverydayWithdrawBean
import com.peltenia.video.data.model.bean.UserLoginInfo
import com.peltenia.video.data.model.bean.WxAndTaskBean
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

/**
 * Carries events between screens. A post in one screen reaches observers in another only if both
 * use the same instance.
 */
class EventViewModel : BaseViewModel() {

    val sugarEvent: EventLiveData<String> = EventLiveData()

    val nameEvent: EventLiveData<String> = EventLiveData()

    val numberEvent: EventLiveData<Int> = EventLiveData()

    val countEvent: EventLiveData<Int> = EventLiveData()

    val amountEvent: EventLiveData<Double> = EventLiveData()

    val everydayWithdrawEvent: EventLiveData<EverydayWithdrawBean> = EventLiveData()

    val currentCashEvent: EventLiveData<CurrentCashBean> = EventLiveData()

    val balanceEvent: EventLiveData<Double> = EventLiveData()

    val messageEvent: EventLiveData<String> = EventLiveData()

    val keyEvent: EventLiveData<String> = EventLiveData()

    val flagEvent: EventLiveData<Boolean> = EventLiveData()

    val statusEvent: EventLiveData<Int> = EventLiveData()

    val codeEvent: EventLiveData<Int> = EventLiveData()

    val typeEvent: EventLiveData<Int> = EventLiveData()

    val refreshEvent: EventLiveData<Boolean> = EventLiveData()

    val loadingEvent: EventLiveData<Boolean> = EventLiveData()

    val userLoginEvent: EventLiveData<UserLoginInfo> = EventLiveData()

    val successEvent: EventLiveData<Boolean> = EventLiveData()

    val psaEvent: EventLiveData<String> = EventLiveData()

    /**
     * Unlike the event fields, this is a plain MutableLiveData, which gives its latest response to
     * every new observer, including ones that subscribe later.
     */
    val wxTaskResponse: MutableLiveData<ApiResponse<WxAndTaskBean>> = MutableLiveData()


    val finishEvent: EventLiveData<Boolean> = EventLiveData()

    /*
     * The channels below are what the screens post and observe. Where one value travels under
     * several names, each name gives the same object, so a post under one reaches observers of all.
     */

    /** The main page to show: 0 answer, 1 tasks, 2 withdraw. */
    val pageLiveData: EventLiveData<Int> = EventLiveData()
    val tabSwitch get() = pageLiveData
    val switchTabIndex get() = pageLiveData

    /** The amount waiting on the task tab's badge. */
    val withdrawLiveData: EventLiveData<Double> = EventLiveData()
    val rewardCash get() = withdrawLiveData

    /** The user's cash balance. */
    val currentCash get() = currentCashEvent
    val cashChanged get() = currentCashEvent
    fun cash() = currentCashEvent

    /** A task's reward was reported. */
    val rewardStateChanged: EventLiveData<Boolean> = EventLiveData()

    /** Right answers today. */
    val dayRightAnswerNum: EventLiveData<Int> = EventLiveData()
    val answerNumChanged get() = dayRightAnswerNum
    fun rightAnswerDay() = dayRightAnswerNum

    /** Right answers in all. */
    val userRightAnswerNum: EventLiveData<Int> = EventLiveData()
    fun rightAnswerNum() = userRightAnswerNum

    /** Answers in all. */
    val userTotalAnswerNum: EventLiveData<Int> = EventLiveData()
    fun answerTotal() = userTotalAnswerNum

    /** The code of a WeChat sign-in. */
    val wxLoginCode: EventLiveData<String> = EventLiveData()
    fun wxAuthCode() = wxLoginCode

    /** The account after a login or a bind. */
    val loginChanged get() = userLoginEvent
    fun loginInfo() = userLoginEvent

    /** Open the lottery on the answer page. */
    val showAnswerLottery: EventLiveData<Boolean> = EventLiveData()
    fun showLottery() = showAnswerLottery

    /** A day of the everyday withdrawal was tapped. */
    val everydayWithdrawClick get() = everydayWithdrawEvent

    /** Back to answering, after a withdrawal or a refusal: the main page to show, 0 the answer page. */
    val resetAnswerEvent get() = pageLiveData
    fun resetAnswer() = resetAnswerEvent

    /** The WeChat tasks and balance. */
    fun wxDataLiveData() = wxTaskResponse

    /** The WeChat balance. */
    private val wxMoney: EventLiveData<Double?> = EventLiveData()
    fun moneyLiveData() = wxMoney

    /** The mine page should load its withdraw options again. */
    private val mineRefreshEvent: EventLiveData<Boolean> = EventLiveData()
    fun mineRefresh() = mineRefreshEvent
}
