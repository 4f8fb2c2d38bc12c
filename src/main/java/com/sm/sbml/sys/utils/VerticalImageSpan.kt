/*
 * Centres an inline drawable on the middle of the text. getSize grows the line metrics enough to
 * fit the drawable, and draw shifts the drawable to that middle.
 */
package com.sm.sbml.sys.utils

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan

/** An ImageSpan whose drawable is centred on the line's text instead of sitting on the baseline. */
class VerticalImageSpan(drawable: Drawable) : ImageSpan(drawable) {

    override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
        val rect = drawable.bounds
        if (fm != null) {
            val fontFm = paint.fontMetricsInt
            val textHeight = fontFm.descent - fontFm.ascent
            // Example: ascent -20 and descent 6 give textHeight 26 and center -7. A 40 px drawable
            // makes half 20, so the line spans -27 to 13.
            val center = fontFm.ascent + textHeight / 2
            val half = maxOf(textHeight, rect.height()) / 2
            fm.ascent = center - half
            fm.top = fm.ascent
            fm.descent = center + half
            fm.bottom = fm.descent
        }
        return rect.right
    }

    override fun draw(canvas: Canvas, text: CharSequence?, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val d = drawable
        val fm = paint.fontMetricsInt
        // With the same metrics and a baseline y of 100, transY is 100 - 7 - 20 = 73, which puts
        // the drawable's middle at 93.
        val transY = y + (fm.descent + fm.ascent) / 2 - d.bounds.height() / 2
        canvas.save()
        canvas.translate(x, transY.toFloat())
        d.draw(canvas)
        canvas.restore()
    }
}
