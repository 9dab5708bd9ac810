package com.peltenia.video.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TableLayout
import com.hjq.shape.a.b
import com.hjq.shape.c.l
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
        private val sDefaultShapeBuilder = l()
    }

    /**
     * ShapeDrawable 构造器
     */
    val shapeDrawableBuilder: b

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShapeTabLayout)
        shapeDrawableBuilder = b(this, typedArray, sDefaultShapeBuilder)
        // The TypedArray is recycled once b has been built from it and must not be read after
        // this.
        typedArray.recycle()
        shapeDrawableBuilder.d()
    }
}
