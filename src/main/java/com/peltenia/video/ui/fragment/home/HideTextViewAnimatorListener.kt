/*
 * Hides a ShapeTextView when an Animator finishes. Start, cancel and repeat do nothing, but a
 * cancelled Animator still calls onAnimationEnd, so it hides then too.
 */
package com.peltenia.video.ui.fragment.home

import android.animation.Animator
import android.view.View
import com.hjq.shape.view.ShapeTextView

class HideTextViewAnimatorListener(
    private val view: ShapeTextView
) : Animator.AnimatorListener {
    override fun onAnimationStart(animator: Animator?) {
    }

    override fun onAnimationEnd(animator: Animator?) {
        // Drops any view Animation still attached before the view is hidden.
        view.clearAnimation()
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(animator: Animator?) {
    }

    override fun onAnimationRepeat(animator: Animator?) {
    }
}
