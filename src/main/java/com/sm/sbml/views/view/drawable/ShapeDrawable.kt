/*
 * Collects shape settings through setters and builds a new GradientDrawable from them only when
 * applyTo runs. The setters may be called in any order, and one instance can style several views.
 * Gradient colours take precedence over the solid and fill colours, and the stroke and elevation
 * steps are skipped while those values are zero.
 */
package com.sm.sbml.views.view.drawable

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/**
 * Collects the shape settings and builds a GradientDrawable from them in [applyTo], which becomes
 * the view's background.
 */
class ShapeDrawable {
    private var shape = GradientDrawable.RECTANGLE
    /**
     * Width and height of -1 are passed to setSize unchanged; -1 is the value GradientDrawable
     * starts with, leaving it without an intrinsic size.
     */
    private var width = -1
    private var height = -1
    private var radii: FloatArray? = null
    private var gradientType = GradientDrawable.LINEAR_GRADIENT
    private var gradientAngle = 0
    private var gradientColors: IntArray? = null
    private var solidColor = Color.TRANSPARENT
    private var fillColor = Color.TRANSPARENT
    private var elevation = 0
    private var strokeWidth = 0
    private var dashWidth = 0
    private var dashGap = 0
    private var borderColor = Color.TRANSPARENT

    fun setShape(shape: Int) { this.shape = shape }
    fun setWidth(width: Int) { this.width = width }
    fun setHeight(height: Int) { this.height = height }

    fun setCornerRadii(topLeft: Float, topRight: Float, bottomRight: Float, bottomLeft: Float) {
        // GradientDrawable takes eight values, an x and a y radius for each corner, going
        // clockwise from the top-left, so each corner's radius appears twice.
        radii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
    }

    fun setGradientType(type: Int) { gradientType = type }
    fun setGradientAngle(angle: Int) { gradientAngle = angle }
    fun setGradientColors(vararg colors: Int) { gradientColors = colors }
    fun setSolidColor(color: Int) { solidColor = color }
    fun setFillColor(color: Int) { fillColor = color }
    fun setElevation(elevation: Int) { this.elevation = elevation }
    fun setStrokeWidth(width: Int) { strokeWidth = width }
    fun setDashWidth(width: Int) { dashWidth = width }
    fun setDashGap(gap: Int) { dashGap = gap }
    fun setBorderColor(color: Int) { borderColor = color }

    fun applyTo(view: View) {
        val drawable = GradientDrawable()
        drawable.shape = shape
        drawable.setSize(width, height)
        radii?.let { drawable.cornerRadii = it }
        val colors = gradientColors
        if (colors != null) {
            drawable.gradientType = gradientType
            drawable.orientation = orientationOf(gradientAngle)
            drawable.colors = colors
        } else {
            // The fill colour stands in while no solid colour is visible.
            drawable.setColor(if (Color.alpha(solidColor) != 0) solidColor else fillColor)
        }
        // With dashWidth left at 0 the stroke is drawn solid; a strokeWidth of 0 adds no border at
        // all.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, borderColor, dashWidth.toFloat(), dashGap.toFloat())
        }
        view.background = drawable
        // An elevation of 0 leaves whatever elevation the view already had.
        if (elevation > 0) {
            view.elevation = elevation.toFloat()
        }
    }

    /**
     * The angle is brought into 0..359 and floored to a 45° step; 0 means left-to-right and the
     * steps go anticlockwise. For example, -90 becomes 270, which is step 6, TOP_BOTTOM, and 30
     * rounds down to LEFT_RIGHT.
     */
    private fun orientationOf(angle: Int): GradientDrawable.Orientation = when (((angle % 360) + 360) % 360 / 45) {
        1 -> GradientDrawable.Orientation.BL_TR
        2 -> GradientDrawable.Orientation.BOTTOM_TOP
        3 -> GradientDrawable.Orientation.BR_TL
        4 -> GradientDrawable.Orientation.RIGHT_LEFT
        5 -> GradientDrawable.Orientation.TR_BL
        6 -> GradientDrawable.Orientation.TOP_BOTTOM
        7 -> GradientDrawable.Orientation.TL_BR
        else -> GradientDrawable.Orientation.LEFT_RIGHT
    }
}
