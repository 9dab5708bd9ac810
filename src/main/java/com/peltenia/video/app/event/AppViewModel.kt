package com.peltenia.video.app.event

import androidx.lifecycle.MutableLiveData
import com.peltenia.video.app.eventViewModel
import com.peltenia.video.app.util.AppSettings
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class AppViewModel : BaseViewModel() {

    val integerEvent: EventLiveData<Int> = EventLiveData()
    private val initialEvent = EventLiveData<Int>()

    /**
     * Seeded once, when this view model is created, from the current settings value.
     */
    init {
        initialEvent.value = AppSettings.settings.currentIntValue()
    }

    /*
     * App-wide values. Those that are also events of the shared event view model give its objects,
     * so a post here reaches the screens that observe them there.
     */

    /** The app's theme colour. */
    val appColor get() = initialEvent

    val countLiveData get() = integerEvent

    val currentCash get() = eventViewModel().currentCashEvent
    fun cashLiveData() = eventViewModel().currentCashEvent

    val taskReported get() = eventViewModel().rewardStateChanged

    val taskRewardAmount get() = eventViewModel().withdrawLiveData

    /** The tapped day of the everyday withdrawal. */
    val withdrawLiveData get() = eventViewModel().everydayWithdrawEvent

    val wxAndTaskResult get() = eventViewModel().wxTaskResponse

    fun getUserLoginInfo() = eventViewModel().userLoginEvent

    val userTotalAnswerLiveData get() = eventViewModel().userTotalAnswerNum

    val resetLive get() = eventViewModel().resetAnswerEvent
    val withdrawConfirmEvent get() = eventViewModel().resetAnswerEvent

    /** Asks the main page to open the withdraw tab. */
    val jumpToWithdraw: MutableLiveData<Boolean> = object : MutableLiveData<Boolean>() {
        override fun setValue(value: Boolean?) {
            super.setValue(value)
            if (value == true) eventViewModel().pageLiveData.value = 2
        }
    }

    /** The login state after a logout (0). */
    private val loginStateLiveData = MutableLiveData<Int>()
    fun loginState() = loginStateLiveData
}
