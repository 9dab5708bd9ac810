/*
 * Hides the view with GONE once its view animation ends, so it leaves the layout; start and repeat
 * events are ignored.
 */
package com.peltenia.video.ui.fragment.home

import android.view.View
import android.view.animation.Animation

class AnimationHideListener internal constructor(private val view: View) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }
}
