/*
 * Draws a rounded grey track across the full width, and over it a rounded red fill whose width is
 * progress as a share of max.
 */
package com.peltenia.video.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The splash's loading bar: a rounded track, filled up to progress of max.
 */
class SplashHorizontalProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    private var max = 100
    private var progress = 0
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFEEEEEE") }
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FFFF5A4E") }
    private val rect = RectF()

    fun setMax(max: Int) {
        // Kept at 1 or more, so the division in onDraw never divides by zero.
        this.max = max.coerceAtLeast(1)
        invalidate()
    }

    fun setProgress(progress: Int) {
        // Clamped against the max at the time of the call, so set max before progress.
        this.progress = progress.coerceIn(0, max)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, track)
        // E.g. width 300, progress 40 and max 100 end the fill at 120.
        rect.right = width * progress / max.toFloat()
        canvas.drawRoundRect(rect, radius, radius, fill)
    }
}
