/*
 * Removes the image view from its layout when an Animator ends, but only for step 0 with a
 * non-null layout; every other step leaves the view in place.
 */
package com.peltenia.video.ui.fragment.home

import android.animation.Animator
import android.widget.ImageView
import android.widget.RelativeLayout

class ViewRemoveOnEndListener internal constructor(
    private val step: Int,
    private val layout: RelativeLayout?,
    private val view: ImageView
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        if (step == 0) {
            if (layout != null) {
                layout.removeView(view)
            }
        }
    }

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
