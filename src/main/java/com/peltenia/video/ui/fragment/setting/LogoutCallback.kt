/*
 * Confirming the logout dialog returns from the settings screen and sets the app's login state to
 * 0.
 */
package com.peltenia.video.ui.fragment.setting

import com.peltenia.video.app.appViewModel
import com.peltenia.video.ui.widget.LogoutDialog
import me.hgj.jetpackmvvm.ext.nav

class LogoutCallback(private val fragment: SettingFragment) : LogoutDialog.Callback{

    override fun onConfirm() {
        fragment.nav().navigateUp()
        appViewModel().loginState().value = 0
    }
}
