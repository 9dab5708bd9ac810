// Stand-in for ShapeView's layouts (com.hjq.shape; see builder/ShapeDrawableBuilder.kt).
package com.hjq.shape.layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.hjq.shape.builder.ShapeDrawableBuilder

open class ShapeLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Reads only colours, one radius and stroke; ShapeView also draws pressed colours and shadows.
     */
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
}

open class ShapeRelativeLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    RelativeLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
}

open class ShapeConstraintLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    val shapeDrawableBuilder = ShapeDrawableBuilder.of(this, attrs)
}
