/*
 * Draws outlined text by stacking two text views. A hidden inner TextView, built from the same
 * attributes, paints the text with a stroke style in the stroke colour, and this view then paints
 * its normal fill on top of it. Measure, layout and layout params are forwarded so both views keep
 * the same size, and the inner view's text is copied from this view during measurement.
 */
package com.sm.sbml.views.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.sm.sbml.R

class StrokeTextView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context!!, attrs, defStyleAttr) {
    private var innerTextView: TextView? = null

    init {
        innerTextView = TextView(context, attrs, defStyleAttr)
        loadAttributes(attrs)
    }

    private fun loadAttributes(attrs: AttributeSet?) {
        val typedArray =
            getContext().obtainStyledAttributes(attrs, R.styleable.StrokeTextView)
        val strokeColor =
            typedArray.getColor(R.styleable.StrokeTextView_stroke_color, Color.WHITE)
        // getDimension returns pixels, so when the attribute is absent the stroke width defaults
        // to 2 pixels, not 2 dp.
        val strokeWidth =
            typedArray.getDimension(R.styleable.StrokeTextView_stroke_width, 2f)
        typedArray.recycle()
        val paint = innerTextView!!.paint
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        innerTextView!!.setTextColor(strokeColor)
        // Gravity is copied only once, here, so later changes to this view's gravity do not reach
        // the outline.
        innerTextView!!.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        // The outline is drawn first, so the filled text from super.onDraw covers its inner edge.
        innerTextView!!.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        innerTextView!!.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val text = innerTextView!!.text
        // Text is synced only in this method, so a setText reaches the outline on the next measure
        // pass. postInvalidate then asks for a redraw with the new outline.
        if (null == text || text != this.text) {
            innerTextView!!.text = this.text
            postInvalidate()
        }
        innerTextView!!.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        innerTextView!!.layoutParams = params
    }
}
