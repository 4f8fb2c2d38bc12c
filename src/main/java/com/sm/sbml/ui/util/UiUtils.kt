/*
 * Helpers for a click scale animation and for turning an amount into a currency string ending in
 * 元.
 */
package com.sm.sbml.ui.util

import android.animation.Keyframe
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.android.base.util.BigDecimalUtils

object UiUtils {
    /**
     * 播放缩放动画
     */
    fun View.playScaleBounce() {
        // 定义缩放关键帧
        val keyframe1 = Keyframe.ofFloat(0f, 1f)
        // Scale rises linearly from 1 to 1.1 at the midpoint and returns to 1, so over the 150 ms
        // duration the peak comes at 75 ms.
        val keyframe2 = Keyframe.ofFloat(0.5f, 1.1f) // 放大到110%
        val keyframe3 = Keyframe.ofFloat(1f, 1f)

        // 创建属性动画
        val pvhX = PropertyValuesHolder.ofKeyframe("scaleX", keyframe1, keyframe2, keyframe3)
        val pvhY = PropertyValuesHolder.ofKeyframe("scaleY", keyframe1, keyframe2, keyframe3)

        ObjectAnimator.ofPropertyValuesHolder(this, pvhX, pvhY).apply {
            duration = 150
            interpolator = LinearInterpolator()
        }.also {
            it.repeatMode = ValueAnimator.RESTART

            it.start()
        }
    }


    fun Long.formatCurrency(needUp: Boolean = false): String {
        // Every ".00" in the formatted text is removed before 元 is appended.
        return BigDecimalUtils.baseBigDecimal(this, needUp).replace(".00", "") + "元"
    }

    /**
     * The Int is widened to Long and formatted with needUp false.
     */
    fun formatCurrency(amount: Int): String = amount.toLong().formatCurrency()
}
