// Stand-in for ShapeView (com.hjq.shape), which the registry does not serve: written from this app's
// calls. Builds a view's background: a solid colour or a left-to-right gradient, with rounded
// corners and a stroke, from the layout's shape attributes and later set calls.
package com.hjq.shape.builder

import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import com.hjq.shape.R
import com.hjq.shape.styleable.IShapeDrawableStyleable
import com.hjq.shape.styleable.ShapeLinearLayoutStyleable

class ShapeDrawableBuilder(private val view: View, typedArray: TypedArray, styleable: IShapeDrawableStyleable) {

    private var solidColor = typedArray.getColor(styleable.solidColorStyleable, Color.TRANSPARENT)
    private var gradientColors: IntArray? =
        if (typedArray.hasValue(styleable.solidGradientStartColorStyleable)) intArrayOf(
            typedArray.getColor(styleable.solidGradientStartColorStyleable, Color.TRANSPARENT),
            typedArray.getColor(styleable.solidGradientEndColorStyleable, Color.TRANSPARENT)
        ) else null
    private val radius = typedArray.getDimension(styleable.radiusStyleable, 0f)
    private val strokeColor = typedArray.getColor(styleable.strokeColorStyleable, Color.TRANSPARENT)
    private val strokeWidth = typedArray.getDimensionPixelSize(styleable.strokeWidthStyleable, 0)

    fun setSolidColor(color: Int): ShapeDrawableBuilder {
        solidColor = color
        gradientColors = null
        return this
    }

    fun setSolidGradientColors(startColor: Int, endColor: Int): ShapeDrawableBuilder {
        gradientColors = intArrayOf(startColor, endColor)
        return this
    }

    fun intoBackground() {
        val drawable = gradientColors?.let { GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, it) }
            ?: GradientDrawable().apply { setColor(solidColor) }
        drawable.cornerRadius = radius
        if (strokeWidth > 0) drawable.setStroke(strokeWidth, strokeColor)
        view.background = drawable
    }

    companion object {
        private val styleable = ShapeLinearLayoutStyleable()

        /** A shape view's builder; the background is drawn from the layout only when it sets shape attributes. */
        fun of(view: View, attrs: AttributeSet?): ShapeDrawableBuilder {
            val typedArray = view.context.obtainStyledAttributes(attrs, R.styleable.ShapeDrawable)
            val builder = ShapeDrawableBuilder(view, typedArray, styleable)
            val styled = typedArray.indexCount > 0
            typedArray.recycle()
            if (styled) builder.intoBackground()
            return builder
        }
    }
}
