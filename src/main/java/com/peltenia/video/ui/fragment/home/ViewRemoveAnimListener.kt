/*
 * Runs step-specific cleanup when an Animator ends. Step 0 removes the image view from its layout
 * if the layout is non-null, and step 9 starts the fragment's ingots-add animation with the stored
 * amount. Other steps, and start, cancel and repeat events, do nothing here.
 */
package com.peltenia.video.ui.fragment.home

import android.animation.Animator
import android.widget.ImageView
import android.widget.RelativeLayout

class ViewRemoveAnimListener internal constructor(
    private val step: Int,
    private val layout: RelativeLayout?,
    private val view: ImageView,
    private val fragment: HomeToutiaoFragment,
    private val amount: Int
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animator: Animator) {
        if (step == 0) {
            if (layout != null) {
                layout.removeView(view)
            }
        }
        if (step == 9) {
            HomeToutiaoFragment.triggerIngotsAddAnimation(fragment, amount)
        }
    }

    override fun onAnimationStart(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
