package com.sm.sbml.views.view.shapeview.style

/**
 * Indexes of the shape attributes in a view's styleable array, read by ShapeBuilder.
 */
interface ShapeStyle {
    /**
     * Each method returns an attribute index into the TypedArray, not the attribute's value.
     */
    fun shapeType(): Int
    fun solidColor(): Int
    fun fillColor(): Int
    fun strokeWidth(): Int
    fun borderColor(): Int
    fun dashWidth(): Int
    fun dashGap(): Int
    fun elevation(): Int
    fun radius(): Int
    fun topLeftRadius(): Int
    fun topRightRadius(): Int
    fun bottomLeftRadius(): Int
    fun bottomRightRadius(): Int
    fun gradientStartColor(): Int
    fun gradientCenterColor(): Int
    fun gradientEndColor(): Int
    fun gradientType(): Int
    fun gradientAngle(): Int
}
