// Stand-in for JetpackMvvm's BaseViewModel (see base/Ktx.kt): a view model with a loading channel
// that the base screens turn into showLoading/dismissLoading.
package me.hgj.jetpackmvvm.base.viewmodel

import androidx.lifecycle.ViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

open class BaseViewModel : ViewModel() {

    val loadingChange: UiLoadingChange by lazy { UiLoadingChange() }

    inner class UiLoadingChange {
        /** Carries the message of the loading dialog to show. */
        val showDialog by lazy { EventLiveData<String>() }

        val dismissDialog by lazy { EventLiveData<Boolean>() }
    }
}
