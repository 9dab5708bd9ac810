/*
 * Sets a view to GONE, freeing its layout space, when its view Animation ends; start and repeat
 * are no-ops.
 */
package com.peltenia.video.ui.fragment.home

import android.view.View
import android.view.animation.Animation

class HideViewOnAnimationEnd(private val view: View) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {}
    override fun onAnimationStart(animation: Animation?) {}
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
    }
}
