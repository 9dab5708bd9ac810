/*
 * Shows an about screen built from the app's name resource, a "V"-prefixed version label and an
 * about-text resource, with a back image that navigates up.
 */
package com.peltenia.video.ui.fragment.setting

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.databinding.FragmentAboutUsBinding
import com.peltenia.video.viewmodel.state.SettingViewModel
import com.yhtl.video.cgnr.R
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * The app's name and version.
 */
class AboutUsFragment : BaseVbFragment<SettingViewModel, FragmentAboutUsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvAppName.setText(R.string.app_name)
        // A version name of 1.4.2 is shown as V1.4.2.
        mViewBind.tvVersionName.text = "V${AppUtils.getAppVersionName()}"
        mViewBind.tvContent.setText(R.string.about_app)
        setOnclick(mViewBind.imgBack) { nav().navigateUp() }
    }
}
