package com.peltenia.video.ui.activity

import android.os.Bundle

import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.app.base.BaseVbActivity
import com.peltenia.video.databinding.ActivityAbout2Binding

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 关于我们页面
 */
class AboutActivity2 : BaseVbActivity<BaseViewModel, ActivityAbout2Binding>() {
    /**
     * Beyond the two BarUtils calls, no views are wired up here, so the page shows only what its layout
     * declares.
     */
    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)


    }
}
