/*
 * Dialog confirm listener whose only action is setting the app-wide resetLive value to 0.
 */
package com.peltenia.video.ui.fragment.me

import com.peltenia.video.app.appViewModel
import com.peltenia.video.ui.widget.DialogCallbacks

class ResetLiveCallback internal constructor() : DialogCallbacks.ConfirmListener {
    override fun onConfirm() {
        appViewModel.resetLive.value = 0
    }
}
