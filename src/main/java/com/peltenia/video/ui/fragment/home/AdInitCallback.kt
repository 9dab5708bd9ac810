/*
 * Hides the loading view and starts the draw feed once the ad SDK initializes; on failure the
 * loading view is made visible.
 */
package com.peltenia.video.ui.fragment.home

import android.view.View
import com.vallaria.ad.confusion.AdSdkInfo

class AdInitCallback(private val fragment: HomeToutiaoFragment) : AdSdkInfo.TTInitCallback {
    override fun fail(code: Int, errorMsg: String?) {
        fragment.mViewBind.loadingView.visibility = View.VISIBLE
    }

    override fun success() {
        fragment.triggerDrawLoad()
        fragment.mViewBind.loadingView.visibility = View.GONE
    }

}
