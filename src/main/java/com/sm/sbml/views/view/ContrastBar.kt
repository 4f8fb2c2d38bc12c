/*
 * Draws a horizontal progress bar with four layers: a rounded grey track, a rounded red fill
 * across the progress fraction of the width, a slanted quadrilateral that extends the fill's right
 * end, and a thin parallelogram in gapColor just after it. onMeasure records the bar's width and
 * height. onDraw then uses them with progress, which is expected to run from 0 to 1, to place each
 * shape. The ...1 setters, setGapColor and setRadius request a redraw, while the plain setters
 * only store values.
 */
package com.sm.sbml.views.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.sm.sbml.R

class ContrastBar : View {
    private var underlyingRect = RectF()
    private var toplyingRect = RectF()
    private var backgroundPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var rightPath = Path()
    private var progress = 0f
    private var radius = 50
    private var barHeight = 0
    private var paralleWidth = 12
    private var parallePath = Path()
    private var gapColor = Color.parseColor("#FFFFFF")
    private var barWidth = 0
    private var xfermode: PorterDuffXfermode? = null

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, -1)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initPaints()
    }

    private fun initPaints() {
        // Software layer rendering. onDraw relies on it so that SRC_IN blends against the track
        // drawn earlier in this view's own layer.
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint!!.textSize = 60f
        progressPaint!!.color = Color.parseColor("#61BF5C")
        backgroundPaint!!.color = Color.parseColor("#DDDDDD")
        xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }


    fun getProgress(): Float {
        return progress
    }

    fun getParallePath(): Path {
        return parallePath
    }

    fun getParalleWidth(): Int {
        return paralleWidth
    }

    fun getBarHeight(): Int {
        return barHeight
    }

    fun getRadius(): Int {
        return radius
    }

    fun getRightPath(): Path {
        return rightPath
    }

    fun getUnderlyingRect(): RectF {
        return underlyingRect
    }

    fun getToplyingRect(): RectF {
        return toplyingRect
    }

    // setter
    fun setBarHeight1(barHeight: Int) {
        // A barHeight set here is replaced by the measured height at the next onMeasure.
        this.barHeight = barHeight
        invalidate()
    }

    fun setProgress1(progress: Float) {
        this.progress = progress
        // Progress is stored even when it is outside 0..1, but only an in-range value requests a
        // redraw.
        if (progress in 0f..1f) {
            invalidate()
        }
    }

    fun setGapColor(color: Int) {
        this.gapColor = color
        invalidate()
    }

    fun setRadius(radius: Int) {
        this.radius = radius
        invalidate()
    }


    // getter
    fun getProgress1(): Float {
        return progress
    }

    fun getBarHeight1(): Int {
        return barHeight
    }

    // setter
    fun setProgress(progress: Float) {
        // This only stores the value; the change appears at the next draw.
        this.progress = progress
    }

    fun setBarHeight(barHeight: Int) {
        this.barHeight = barHeight
    }

    fun setParalleWidth(paralleWidth: Int) {
        this.paralleWidth = paralleWidth
    }

    fun setParallePath(parallePath: Path) {
        this.parallePath = parallePath
    }

    fun setUnderlyingRect(underlyingRect: RectF) {
        this.underlyingRect = underlyingRect
    }

    fun setToplyingRect(toplyingRect: RectF) {
        this.toplyingRect = toplyingRect
    }

    fun setRightPath(rightPath: Path) {
        this.rightPath = rightPath
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        // A WRAP_CONTENT height becomes 20 pixels, while the width always takes the size from the
        // spec.
        if (layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            height = 20
        }
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT &&
            layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT
        ) {
            height = 20
        }
        // onDraw sizes every shape from these two values.
        barWidth = width
        barHeight = height
        setMeasuredDimension(width, height)
    }

    override fun onDraw(canvas: Canvas) {
        // 背景
        underlyingRect[0f, 0f, barWidth.toFloat()] = barHeight.toFloat()
        canvas.drawRoundRect(
            underlyingRect,
            radius.toFloat(),
            radius.toFloat(),
            backgroundPaint!!
        )

        // 进度条
        if (progress == 0f) {
            // At zero progress, only the track is drawn.
            return
        }

        // 底层
        progressPaint!!.color = backgroundPaint!!.color
        canvas.drawRoundRect(
            underlyingRect,
            radius.toFloat(),
            radius.toFloat(),
            progressPaint!!
        )

        // 顶层
        progressPaint!!.color = ContextCompat.getColor(
            context,
            R.color.red
        )

        // 混合样式
        progressPaint!!.xfermode = xfermode

        // 绘制主进度条
        toplyingRect[0f, 0f, (barWidth * progress)] = barHeight.toFloat()
        // SRC_IN keeps the red only where pixels already exist, so the fill takes on the track's
        // rounded outline. Example: width 300 and progress 0.4 give a fill ending at x 120.
        canvas.drawRoundRect(
            toplyingRect,
            radius.toFloat(),
            radius.toFloat(),
            progressPaint!!
        )

        // 绘制右侧四边形
        val topLength = barWidth * progress
        // topLength is where the fill ends in pixels (120 in the example). The quadrilateral
        // starts 20 px left of it, runs to the bottom, and slopes up to topLength + barHeight at
        // the top, giving a 45-degree leading edge; with barHeight 20, it spans x 100 to 140.
        rightPath.reset()
        rightPath.moveTo(topLength-20, 0f)
        rightPath.lineTo(topLength-20, barHeight.toFloat());
        rightPath.lineTo(topLength, barHeight.toFloat());
        rightPath.lineTo(topLength+barHeight, 0f);
        rightPath.close();
        canvas.drawPath(rightPath, progressPaint!!)

        // 平行四边形
        progressPaint!!.setColor(gapColor)
        // The gap starts on the quadrilateral's sloped edge and is paralleWidth wide. With
        // barHeight 20 and paralleWidth 12, the top edge runs from x 140 to 152 and the bottom
        // edge from 120 to 132. It is still drawn with SRC_IN, so it shows only over the track.
        parallePath.reset()
        parallePath.moveTo(topLength+barHeight, 0f);
        parallePath.lineTo(topLength+barHeight+paralleWidth, 0f);
        parallePath.lineTo(topLength+paralleWidth, barHeight.toFloat());
        parallePath.lineTo(topLength, barHeight.toFloat());
        parallePath.close();
        canvas.drawPath(parallePath, progressPaint!!)
    }
}
