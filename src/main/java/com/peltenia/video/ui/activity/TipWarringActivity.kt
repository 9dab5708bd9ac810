/*
 * Shows a warning screen whose message comes from an optional "tips" string extra; a missing or
 * empty extra keeps the layout's default text.
 */
package com.peltenia.video.ui.activity

import android.os.Bundle
import android.text.TextUtils
import com.blankj.utilcode.util.BarUtils
import com.peltenia.video.app.base.BaseVbActivity
import com.peltenia.video.databinding.ActivityTipsWarringBinding
import com.peltenia.video.viewmodel.state.MainViewModel
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * Warning tips page:
 */
class TipWarringActivity : BaseVbActivity<MainViewModel, ActivityTipsWarringBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        BarUtils.setStatusBarLightMode(this, true)
        BarUtils.transparentStatusBar(this)
        // Closing only finishes this activity, and back presses keep their default behaviour here.
        setOnclick(mViewBind.btnClose) {
            finish()
        }
        try {
            val tips = intent.getStringExtra("tips")
            if (!TextUtils.isEmpty(tips)) {
                mViewBind.tvTips?.text = tips
            }
        } catch (e: Exception) {
        }
    }
}
