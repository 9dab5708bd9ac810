/*
 * A screen that only sets a transparent status bar with dark icons and implements
 * WakeSplashActivity; initView does nothing else.
 */
package com.peltenia.video.ui.activity

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.vallaria.common.interfaces.WakeSplashActivity
import com.peltenia.video.app.base.BaseVbActivity
import com.peltenia.video.databinding.ActivityWebBinding
import com.peltenia.video.viewmodel.state.WebViewModel

class WebActivity : BaseVbActivity<WebViewModel, ActivityWebBinding>(), WakeSplashActivity {
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
    }

}
