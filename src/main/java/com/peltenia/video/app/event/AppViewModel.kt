package com.peltenia.video.app.event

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
}
