/*
 * Shows the personal recommendation switch from a saved boolean and saves each change to it at
 * once. The back icon finishes the hosting activity when that is a PersonRecommendActivity, and
 * otherwise pops the navigation stack.
 */
package com.peltenia.video.ui.fragment.setting

import android.os.Bundle
import com.peltenia.video.app.base.BaseVbFragment
import com.peltenia.video.app.util.SpHelper
import com.peltenia.video.databinding.FragmentPersonalRecommendBinding
import com.peltenia.video.ui.activity.PersonRecommendActivity
import com.peltenia.video.viewmodel.state.SettingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.util.setOnclick

/**
 * Turns personalised recommendation on or off; the choice is kept.
 */
class PersonalRecommendFragment : BaseVbFragment<SettingViewModel, FragmentPersonalRecommendBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // A key that was never written reads as on.
        mViewBind.recommendSwitch.isChecked = SpHelper.getBoolean(KEY, true)
        // The listener is attached after the starting state is set, so opening the page writes
        // nothing.
        mViewBind.recommendSwitch.setOnCheckedChangeListener { _, checked -> SpHelper.putBoolean(KEY, checked) }
        setOnclick(mViewBind.backImage) {
            if (mActivity is PersonRecommendActivity) mActivity.finish() else nav().navigateUp()
        }
    }

    companion object {
        const val KEY = "personal_recommend"
    }
}
