/*
 * Keeps the reward tips visible for 1.8 seconds after an animation ends, then hides them by
 * posting the fragment's hide call to the view's message queue.
 */
package com.peltenia.video.ui.fragment.home

import android.view.View
import android.view.animation.Animation

class AnimationDelayHideListener internal constructor(private val view: View, private val fragment: HomeToutiaoFragment) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    /**
     * 动画结束后，保留 1.8s 隐藏
     */
    override fun onAnimationEnd(animation: Animation?) {
        view.postDelayed({ HomeToutiaoFragment.hideRewardTipsOf(fragment, view) }, 1800)
    }
}
