/*
 * On dialog confirm, sets appViewModel.resetLive to 0; it holds no state of its own.
 */
package com.peltenia.video.ui.fragment.me

import com.peltenia.video.app.appViewModel
import com.peltenia.video.ui.widget.DialogCallbacks

class ResetLiveDataCallback internal constructor() : DialogCallbacks.ConfirmListener {
    override fun onConfirm() {
        appViewModel.resetLive.value = 0
    }
}
