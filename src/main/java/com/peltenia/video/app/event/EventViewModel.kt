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

}
