/*
 * Lays out its children in a single row from the left edge, each aligned to the top, separated by
 * a fixed gap converted from dp. When a dimension is AT_MOST, the measured size wraps to three
 * copies of the first child's width plus two gaps, and to the first child's height. leftOffset
 * shifts only the first child, and every later child follows from that position.
 */
package com.sm.sbml.bus.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import com.android.base.utils.LogUtils
import com.android.base.utils.ViewUtils

class Invite3View(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    // 子视图之间的间距
    private val itemGap = 9

    // 第一个子视图距离左边界的偏移量
    private var leftOffset = 0
    // 计算布局最大宽度，包括分隔条和三个内容
    private fun getMaxWidth(): Int {
        // Total width assumes three children as wide as the first, plus two itemGap gaps. Example:
        // a 100px child at density 2 gives 300 + 36 = 336px. With no children it is 0.
        if (childCount > 0) {
            val childWidth = getChildAt(0).measuredWidth
            return (childWidth * 3 + ViewUtils.dp2px(itemGap * 2))
        }
        return 0
    }

    // 计算布局总高度，取第一个子视图的高度
    private fun getTotalHeight(): Int {
        if (childCount > 0) {
            return getChildAt(0).measuredHeight
        }
        return 0
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (index in 0 until childCount) {
            val childView = getChildAt(index)
            val childHeight = childView.measuredHeight
            val childWidth = childView.measuredWidth

            if (index == 0) {
                // leftOffset is private and never changed from 0, so the first child starts at x =
                // 0.
                left += ViewUtils.dp2px(leftOffset)

            }
            val top = 0
            childView.layout(left, top, left + childWidth, top + childHeight)
            // Example: two 100px children at density 2 occupy 0..100 and 118..218.
            left += childWidth+ ViewUtils.dp2px(itemGap)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Children are measured first because getMaxWidth and getTotalHeight read their measured
        // sizes. super.onMeasure sets a baseline size that the branches below replace.
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // When neither mode is AT_MOST (both EXACTLY or UNSPECIFIED), none of these branches run
        // and the size from super.onMeasure stands.
        if (widthMode == MeasureSpec.AT_MOST && heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMaxWidth(), getTotalHeight())
        } else if (widthMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMaxWidth(), heightSize)
        } else if (heightMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(widthSize, getTotalHeight())
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        LogUtils.log("卡片布局宽度==" + w)
    }


}
