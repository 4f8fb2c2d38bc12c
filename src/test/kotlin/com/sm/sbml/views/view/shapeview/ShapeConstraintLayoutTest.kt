/*
 * Checks under Robolectric that ShapeConstraintLayout turns the shape attributes of an attribute
 * set into a GradientDrawable background, read back through the drawable's getters.
 */
package com.sm.sbml.views.view.shapeview

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import com.sm.sbml.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShapeConstraintLayoutTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun backgroundIsBuiltFromTheShapeAttributes() {
        // Dimensions are given in px, which are not scaled by screen density, so the 4px radius
        // should read back as exactly 4f.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shape_solidColor, "#FF0000")
            .addAttribute(R.attr.shape_radius, "4px")
            .addAttribute(R.attr.shape_strokeWidth, "2px")
            .addAttribute(R.attr.shape_borderColor, "#00FF00")
            .build()
        val shape = ShapeConstraintLayout(context, attrs).background as GradientDrawable
        assertEquals(Color.RED, shape.color!!.defaultColor)
        // Index 0 of the per-corner radii is the top-left corner; the !! fails the test when no
        // radii array is set.
        assertEquals(4f, shape.cornerRadii!![0])

        // a gradient or a stroke alone, with no solid colour, is a background too
        val gradient = ShapeConstraintLayout(context, Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shape_gradientStartColor, "#FF0000")
            .addAttribute(R.attr.shape_gradientEndColor, "#0000FF")
            .build()).background as GradientDrawable
        // The colours keep start-then-end order, red then blue; toList makes assertEquals compare
        // contents rather than array identity.
        assertEquals(listOf(Color.RED, Color.BLUE), gradient.colors!!.toList())
        val stroke = Robolectric.buildAttributeSet().addAttribute(R.attr.shape_strokeWidth, "2px").build()
        assertTrue(ShapeConstraintLayout(context, stroke).background is GradientDrawable)
    }
}
