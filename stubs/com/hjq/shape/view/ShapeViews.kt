// Stand-in for ShapeView's views (com.hjq.shape; see builder/ShapeDrawableBuilder.kt).
package com.hjq.shape.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.hjq.shape.builder.ShapeDrawableBuilder

open class ShapeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TextView(context, attrs) {
    /**
     * Unlike ShapeView's ShapeTextView, this stub has no text colour builder, so text gradient
     * attributes are ignored.
     */
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
}

open class ShapeButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    Button(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
}

open class ShapeImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ImageView(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
}

open class ShapeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
}
