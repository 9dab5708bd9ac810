/*
 * When an Animator ends, this clears any view animation still on the text view and then hides it
 * with GONE. Android's Animator also calls onAnimationEnd after a cancel, so a cancelled animation
 * hides the view too.
 */
package com.peltenia.video.ui.fragment.home

import android.animation.Animator
import android.view.View
import com.hjq.shape.view.ShapeTextView

class HideTextAnimListener internal constructor(private val view: ShapeTextView) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator?) {
        view.clearAnimation()
        view.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animator?) {}
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
