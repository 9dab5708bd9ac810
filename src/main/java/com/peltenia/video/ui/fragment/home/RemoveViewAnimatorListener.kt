/*
 * Runs when one indexed ingot animation ends. Index 0 removes its ImageView from the layout, index
 * 9 starts the fragment's ingot add animation with ingotsCount, and any other index does nothing.
 */
package com.peltenia.video.ui.fragment.home

import android.animation.Animator
import android.widget.ImageView
import android.widget.RelativeLayout

class RemoveViewAnimatorListener(
    private val index: Int,
    private val layout: RelativeLayout?,
    private val view: ImageView,
    private val fragment: HomeFragment,
    private val ingotsCount: Int
): Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationEnd(animator: Animator) {
        if (index == 0) {
            // A null layout skips the removal.
            layout?.removeView(view)
        }
        if (index == 9) {
            fragment.callShowIngotsAddAnimation(ingotsCount)
        }
    }
}
