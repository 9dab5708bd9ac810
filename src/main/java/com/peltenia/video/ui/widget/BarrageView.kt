/*
 * Cycles a list of beans through adapter-built views. Each tick of a self-reposting runnable shows
 * the next item on line pos modulo displayLines, slides it from the right edge to past the left,
 * then removes it. setBarrageData must come before startBarrage. The setters take effect from the
 * next tick, and stopBarrage ends the loop and clears the views on screen.
 */
package com.peltenia.video.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.animation.doOnEnd
import com.peltenia.video.data.model.bean.BarrageViewBean

/**
 * A ticker of withdrawals: every interval one item slides across from the right, in turn on each
 * of its lines. Items added by the user come next.
 */
class BarrageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Adapter {
        fun createItemView(context: Context?, item: Any?, pos: Int): ConstraintLayout
    }

    private val items = ArrayList<BarrageViewBean>()
    private var adapter: Adapter? = null
    private var displayLines = 1
    private var minIntervalTime = 3000
    private var maxIntervalTime = 5000
    private var animationTime = 6000
    private var next = 0
    private var running = false

    private val showNext = object : Runnable {
        override fun run() {
            // A tick that finds the loop stopped or the list empty ends the loop without
            // reposting.
            if (!running || items.isEmpty()) return
            show(items[next % items.size], next)
            // After the count moves on, the next tick waits a random delay from min to max
            // inclusive; a max below min gives a fixed delay of min, e.g. 4000 and 2000 give 4000.
            next++
            postDelayed(this, (minIntervalTime..maxOf(minIntervalTime, maxIntervalTime)).random().toLong())
        }
    }

    fun setBarrageData(list: List<BarrageViewBean>, adapter: Adapter) {
        items.clear()
        items.addAll(list)
        this.adapter = adapter
        next = 0
    }

    fun setDisplayLines(lines: Int) {
        displayLines = maxOf(1, lines)
    }

    fun setMinIntervalTime(millis: Int) {
        minIntervalTime = millis
    }

    fun setMaxIntervalTime(millis: Int) {
        maxIntervalTime = millis
    }

    fun setAnimationTime(millis: Int) {
        animationTime = millis
    }

    fun startBarrage() {
        running = true
        // Dropping a pending tick first keeps two loops from running at once.
        removeCallbacks(showNext)
        post(showNext)
    }

    fun stopBarrage() {
        running = false
        removeCallbacks(showNext)
        removeAllViews()
    }

    /** The user's own withdrawal, shown next. */
    fun addBarrage(name: String, amount: String, headUrl: String) {
        // Inserting at next modulo size puts the item where the coming tick reads: with 5 items
        // and next at 7, it lands at index 2.
        items.add(if (items.isEmpty()) 0 else next % items.size, BarrageViewBean(name, amount, headUrl, true))
    }

    private fun show(item: BarrageViewBean, pos: Int) {
        val view: View = adapter?.createItemView(context, item, pos) ?: return
        addView(view)
        // Each line sits one item height lower, e.g. pos 4 with 3 lines and height 60 sits 60
        // down; a height that is not positive puts every line at the top.
        view.translationY = (pos % displayLines) * (view.layoutParams?.height?.takeIf { it > 0 } ?: 0).toFloat()
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, width.toFloat(), -width.toFloat()).apply {
            duration = animationTime.toLong()
            interpolator = LinearInterpolator()
            doOnEnd { removeView(view) }
            start()
        }
    }
}
