package com.peltenia.video.home.customview

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import androidx.core.animation.doOnEnd
import androidx.recyclerview.widget.RecyclerView

/**
 * The prize grid's frame: a draw runs the highlight round the prizes of its grid, slowing down, and
 * stops on the drawn one.
 */
class LotteryView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private var drawing = false

    /** Runs the highlight over grid's prizes twice round, then on to target, and calls onStop there. */
    fun start(grid: RecyclerView, target: Int, onStop: () -> Unit) {
        val count = grid.adapter?.itemCount ?: 0
        if (drawing || count == 0) return
        drawing = true
        ValueAnimator.ofInt(0, 2 * count + target).apply {
            duration = 3000
            interpolator = DecelerateInterpolator()
            addUpdateListener { highlight(grid, it.animatedValue as Int % count) }
            doOnEnd {
                drawing = false
                onStop()
            }
            start()
        }
    }

    private fun highlight(grid: RecyclerView, position: Int) {
        for (i in 0 until grid.childCount) {
            val child = grid.getChildAt(i)
            child.isSelected = grid.getChildAdapterPosition(child) == position
        }
    }
}
