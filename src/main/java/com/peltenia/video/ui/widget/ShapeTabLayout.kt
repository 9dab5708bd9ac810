package com.peltenia.video.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout
import com.hjq.shape.builder.ShapeDrawableBuilder
import com.hjq.shape.styleable.ShapeLinearLayoutStyleable
import com.peltenia.video.R

class ShapeTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableLayout(context, attrs) {
    companion object {
        /**
         * A single default builder lives in the companion object and is shared by every
         * ShapeTabLayout instance.
         */
        private val sDefaultShapeBuilder = ShapeLinearLayoutStyleable()
    }

    /**
     * ShapeDrawable 构造器
     */
    val shapeDrawableBuilder: ShapeDrawableBuilder

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeTabLayout)
        shapeDrawableBuilder = ShapeDrawableBuilder(this, typedArray, sDefaultShapeBuilder)
        // The TypedArray is recycled once the builder has been built from it and must not be read after
        // this.
        typedArray.recycle()
        shapeDrawableBuilder.intoBackground()
    }
}
