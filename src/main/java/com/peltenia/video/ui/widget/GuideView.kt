package com.peltenia.video.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A dimmed cover with a clear hole over one view: a tap in the hole is a tap on the highlight, a
 * tap elsewhere ends the guide.
 */
class GuideView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {

    interface OnGuideListener {
        fun onHighlightClick()

        fun finish()
    }

    private val hole = Rect()
    private var listener: OnGuideListener? = null
    private val dim = Paint().apply { color = Color.parseColor("#B3000000") }
    private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        visibility = GONE
    }

    /** The view to leave clear, in screen coordinates, and who hears the taps. */
    fun setHighlight(view: View, listener: OnGuideListener) {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        hole.set(location[0], location[1], location[0] + view.width, location[1] + view.height)
        this.listener = listener
    }

    fun startGuide() {
        visibility = VISIBLE
        invalidate()
    }

    /**
     * The cover fills the window, whatever layout params its parent gave it. A window not laid out
     * yet (the cover as a dialog's content) has no size: the cover then takes what its parent offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (rootView.width == 0) super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        else setMeasuredDimension(rootView.width, rootView.height)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), dim)
        val origin = IntArray(2)
        getLocationOnScreen(origin)
        canvas.drawRect(Rect(hole).apply { offset(-origin[0], -origin[1]) }, clear)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action != MotionEvent.ACTION_UP) return true
        if (hole.contains(event.rawX.toInt(), event.rawY.toInt())) {
            listener?.onHighlightClick()
        } else {
            visibility = GONE
            listener?.finish()
        }
        return true
    }
}
