/*
 * Supplies the ShapeStyle attribute indexes for the ShapeConstraintLayout styleable. Each method
 * returns the generated R.styleable index of one shape attribute, so code that reads a TypedArray
 * gets its positions by asking the style. Another ShapeStyle implementation can point the same
 * reader at a different styleable.
 */
package com.sm.sbml.views.view.shapeview.style

import com.sm.sbml.R

/**
 * The ShapeConstraintLayout attribute indexes.
 */
class DefaultShapeStyle : ShapeStyle {
    /**
     * These are positions inside a TypedArray, not values. They only have meaning for an array
     * obtained with the ShapeConstraintLayout styleable.
     */
    override fun shapeType() = R.styleable.ShapeConstraintLayout_shape_type
    override fun solidColor() = R.styleable.ShapeConstraintLayout_shape_solidColor
    override fun fillColor() = R.styleable.ShapeConstraintLayout_shape_fillColor
    override fun strokeWidth() = R.styleable.ShapeConstraintLayout_shape_strokeWidth
    override fun borderColor() = R.styleable.ShapeConstraintLayout_shape_borderColor
    override fun dashWidth() = R.styleable.ShapeConstraintLayout_shape_dashWidth
    override fun dashGap() = R.styleable.ShapeConstraintLayout_shape_dashGap
    override fun elevation() = R.styleable.ShapeConstraintLayout_shape_elevation
    override fun radius() = R.styleable.ShapeConstraintLayout_shape_radius
    override fun topLeftRadius() = R.styleable.ShapeConstraintLayout_shape_topLeftRadius
    override fun topRightRadius() = R.styleable.ShapeConstraintLayout_shape_topRightRadius
    override fun bottomLeftRadius() = R.styleable.ShapeConstraintLayout_shape_bottomLeftRadius
    override fun bottomRightRadius() = R.styleable.ShapeConstraintLayout_shape_bottomRightRadius
    override fun gradientStartColor() = R.styleable.ShapeConstraintLayout_shape_gradientStartColor
    override fun gradientCenterColor() = R.styleable.ShapeConstraintLayout_shape_gradientCenterColor
    override fun gradientEndColor() = R.styleable.ShapeConstraintLayout_shape_gradientEndColor
    override fun gradientType() = R.styleable.ShapeConstraintLayout_shape_gradientType
    override fun gradientAngle() = R.styleable.ShapeConstraintLayout_shape_gradientAngle
}
