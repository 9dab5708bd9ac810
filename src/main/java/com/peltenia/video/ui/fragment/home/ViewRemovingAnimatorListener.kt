package com.peltenia.video.ui.fragment.home

import android.animation.Animator
import android.widget.ImageView
import android.widget.RelativeLayout

class ViewRemovingAnimatorListener(
    private val mode: Int,
    private val layout: RelativeLayout?,
    private val view: ImageView,
) : Animator.AnimatorListener {

    override fun onAnimationStart(animator: Animator) {

    }

    override fun onAnimationEnd(animator: Animator) {
        // Mode 0 takes the view out of its layout once the animation has finished
        if(mode == 0) {
            // A null layout means nothing is removed.
            layout?.removeView(view)
        }
    }

    /**
     * Cancelling still triggers onAnimationEnd afterwards, so mode 0 removal happens there as
     * well.
     */
    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationRepeat(animator: Animator)
    {}

}
