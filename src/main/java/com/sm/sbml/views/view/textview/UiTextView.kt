package com.sm.sbml.views.view.textview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * TextView that can draw an outline of its text in [strokeColor] under the filled text. The
 * outline shows while stroking is enabled and the colour is not transparent.
 */
class UiTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * The setter invalidates, so a new colour is drawn on the next frame without any other call.
     */
    var strokeColor: Int = Color.TRANSPARENT
        set(value) {
            field = value
            invalidate()
        }

    private var strokeEnabled = true

    fun setStrokeEnabled(enable: Boolean) {
        strokeEnabled = enable
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        // The layout is null until the view has been measured, so nothing is outlined before then;
        // a colour with zero alpha also skips the extra pass.
        if (strokeEnabled && Color.alpha(strokeColor) != 0 && textLayout != null) {
            // The outline is drawn with the text's own layout and paint; super.onDraw then resets
            // the paint colour and draws the fill on top.
            val paint = paint
            // Style and width are put back after the pass because the same paint draws the fill.
            // The colour is not restored here.
            val style = paint.style
            val width = paint.strokeWidth
            paint.style = Paint.Style.STROKE
            // The outline width grows with the text size: 48 px text gives a 6 px stroke.
            paint.strokeWidth = textSize / 8f
            paint.color = strokeColor
            canvas.save()
            // The layout draws from its own origin, so the canvas is shifted past the left
            // compound padding and the top padding first.
            canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            paint.style = style
            paint.strokeWidth = width
        }
        super.onDraw(canvas)
    }
}
