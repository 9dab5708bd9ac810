// Stand-in for ShapeView (com.hjq.shape), which the registry does not serve: written from this app's
// calls. Where each shape attribute sits in a view's TypedArray.
package com.hjq.shape.styleable

import com.hjq.shape.R

interface IShapeDrawableStyleable {
    val solidColorStyleable: Int
    val solidGradientStartColorStyleable: Int
    val solidGradientEndColorStyleable: Int
    val radiusStyleable: Int
    val strokeColorStyleable: Int
    val strokeWidthStyleable: Int
}

/** The shape views' own attribute set, R.styleable.ShapeDrawable; a layout that declares the same attributes shares it. */
open class ShapeLinearLayoutStyleable : IShapeDrawableStyleable {
    override val solidColorStyleable = R.styleable.ShapeDrawable_shape_solidColor
    override val solidGradientStartColorStyleable = R.styleable.ShapeDrawable_shape_solidGradientStartColor
    override val solidGradientEndColorStyleable = R.styleable.ShapeDrawable_shape_solidGradientEndColor
    override val radiusStyleable = R.styleable.ShapeDrawable_shape_radius
    override val strokeColorStyleable = R.styleable.ShapeDrawable_shape_strokeColor
    override val strokeWidthStyleable = R.styleable.ShapeDrawable_shape_strokeWidth
}
