/*
 * Answers WxLoginDialog callbacks by doing nothing on cancel or on success.
 */
package com.peltenia.video.ui.fragment.home

import com.peltenia.video.ui.widget.WxLoginDialog

class WxLoginDialogListener : WxLoginDialog.Callback {
    override fun onLoginCancel() {}
    override fun onLoginSuccess() {}
}
