/*
 * When the guide view's animation ends, waits 1800 ms and then asks the home fragment to remove
 * that view.
 */
package com.peltenia.video.ui.fragment.home

import android.view.View
import android.view.animation.Animation

class DelayedRemoveGuideListener(
    private val view: View,
    private val fragment: HomeFragment
): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        // postDelayed on the view runs the removal on the UI thread.
        view.postDelayed({ fragment.callRemoveGuideView(view) }, 1800L)
    }
}
