/*
 * Renders a number as a horizontal, bottom-aligned row of images. setNum clears any previous row,
 * then adds an L icon, a padded divider, one image per character of the number and a Y icon. Digit
 * images are looked up at runtime by the name num_ plus the character, as mipmap resources.
 */
package com.sm.sbml.bus.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import com.android.base.utils.ViewUtils
import com.sm.sbml.R

class InviteNumView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // 初始化布局
        initLayout(context)
    }

    private fun initLayout(context: Context) {
        // 设置水平方向
        orientation = HORIZONTAL
        // 设置底部对齐
        gravity = Gravity.BOTTOM
        // 设置左侧padding
        setPadding(1 * 100, 0, 0 * 100, 0)
    }

    private fun addDigit(digit: Char) {
        val digitView = ImageView(getContext())
        // getIdentifier returns 0 when no resource has that name. A negative number adds the
        // character '-' and so looks up num_-.
        val resourceId = resources.getIdentifier("num_$digit", "mipmap", context.packageName)
        digitView.setImageResource(resourceId)
        // 将ImageView添加到布局中
        addView(digitView)
    }

    /**
     *  L   数字    Y
     */
    fun setNum(num: Int) {
        // 如果childCount > 0，先删除所有的子视图
        if (childCount > 0) {
            // Clearing first makes repeated calls replace the row instead of appending to it.
            // Example: setNum(25) gives L, divider, num_2, num_5, Y, which is five views.
            removeAllViews()
        }

        // 添加L
        val lView = ImageView(getContext())
        val lIconId = R.mipmap.icon_l
        lView.setImageResource(lIconId)
        // 将ImageView添加到布局中
        addView(lView)

        val borderView = ImageView(getContext())
        val borderId = R.mipmap.icon_line
        borderView.setImageResource(borderId)
        // 设置图片view的padding各偏移8dp
        val padding = ViewUtils.dp2px(8)
        borderView.setPadding(padding, 0, padding, 0)
        // 将ImageView添加到布局中
        addView(borderView)


        // 将整数转换为字符串
        val numStr = num.toString()
        // 遍历数字字符串，每个数字创建一个ImageView
        numStr.forEach { digit ->
            addDigit(digit)
        }
        // 添加Y
        val yView = ImageView(getContext())
        val yIconId = R.mipmap.icon_y
        yView.setImageResource(yIconId)
        // 将ImageView添加到布局中
        addView(yView)

    }
}
