/*
 * Starts looping property animations on views and stops them, keeping one animator per view in a
 * weak map. wobbleRotation and shakeHorizontally build an animator only when none is stored for
 * the view and otherwise restart whatever is stored. pulseScale always builds and stores a new
 * set. stopAnimation and stopAndReset act only on visible views that have a stored animator.
 */
package com.peltenia.video.app.util

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import java.util.WeakHashMap

/**
 * Animators are keyed by view instance, and stay in the map after stopping until the view is gone.
 */
object ViewAnimator {
    //动画和View绑定
    private val animators: WeakHashMap<View, Any> = WeakHashMap()
    //执行左右摇摆旋转动画
    fun wobbleRotation(view: View) {
        view.visibility = View.VISIBLE
        val animator:ObjectAnimator?
        if (animators[view] == null) {
            // One 1000 ms cycle swings the rotation 0 → 16 → 0 → -16 → 0 degrees and repeats
            // without end; the decelerate curve spans the whole cycle, not each swing.
            animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 16f, 0f,-16f, 0f)
            animator.repeatCount = ValueAnimator.INFINITE
            animator.duration = 1000
            animator.interpolator = DecelerateInterpolator()
            animator.start()
            animators[view] = animator
        } else {
            animator = animators[view] as ObjectAnimator
            animator.start()
        }
    }

    //执行蹦跳动画
    fun pulseScale(view: View) {
        view.visibility = View.VISIBLE
        // A new set is built on every call and replaces any animator stored for this view.
        val animatorSet = AnimatorSet()
        val animatorX = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 1.15f, 1.0f)
        val animatorY = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 1.15f, 1.0f)
        animatorX.repeatCount = ValueAnimator.INFINITE
        animatorY.repeatCount = ValueAnimator.INFINITE
        // Setting the duration on the set gives each child scaler 500 ms per cycle, and both scale
        // X and Y from 1.0 to 1.15 and back in step.
        animatorSet.duration = 500
        animatorSet.interpolator = DecelerateInterpolator()
        animatorSet.play(animatorX).with(animatorY)
        // Raising the view to the top of its parent's z-order makes the enlarged view draw above
        // its siblings.
        view.bringToFront()
        animatorSet.start()
        animators[view] = animatorSet
    }

    //执行平移动画
    fun shakeHorizontally(view: View) {
        view.visibility = View.VISIBLE
        //移动动画
        val animator:ObjectAnimator?
        if (animators[view] == null) {
            // The offset runs 0 → 16 → 0 → -16 → 0 px over 1000 ms at constant speed, repeating
            // without end.
            animator = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f, 16f, 0f,-16f, 0f)
            animator.repeatCount = ValueAnimator.INFINITE
            animator.duration = 1000
            animator.interpolator = LinearInterpolator()
            animator.start()
            animators[view] = animator
        } else {
            animator = animators[view] as ObjectAnimator
            animator.start()
        }
    }

    //停止动画并清除动画效果
    fun stopAnimation(view: View) {
        if (view.visibility == View.VISIBLE) {
            view.clearAnimation()
            if (!animators.isNullOrEmpty()) {
                // clearAnimation affects only view animations, not these property animators; views
                // with nothing stored return early.
                val anim:Any? = animators[view]?:return
                when(anim){
                    is AnimatorSet -> {
                        // cancel stops the animator where it is, and end then sets the property to
                        // its last keyframe, which is the rest value (0 or 1.0) for each animator
                        // built here. The animator stays in the map for a later restart.
                        anim.cancel()
                        anim.end()
                    }
                    is ObjectAnimator -> {
                        anim.cancel()
                        anim.end()
                    }
                }
            }
        }
    }
    //停止动画并清除动画效果
    fun stopAndReset(view: View) {
        if (view.visibility == View.VISIBLE) {
            view.clearAnimation()
            if (!animators.isNullOrEmpty()) {
                val anim:Any? = animators[view]?:return
                when(anim){
                    is AnimatorSet -> {
                        // These are the same steps as stopAnimation, and a view that is not
                        // visible is left running.
                        anim.cancel()
                        anim.end()
                    }
                    is ObjectAnimator -> {
                        anim.cancel()
                        anim.end()
                    }
                }
            }
        }
    }
}
