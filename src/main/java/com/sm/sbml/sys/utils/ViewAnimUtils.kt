/*
 * Plays short linear translationY animations that slide a view into or out of place over 380 ms
 * each; a null view does nothing.
 */
package com.sm.sbml.sys.utils

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

import com.android.base.utils.UiUtils

object ViewAnimUtils {
    fun playSlideIn(view: View?) {
        if (view == null) return
        // Starts 200 px below the laid-out position and ends on it.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 200f, 0f)
        animator.duration = 380
        animator.interpolator = LinearInterpolator()
        animator.start()
    }

    fun playSlideOut(view: View?): Animator? {
        if (view == null) return null
        // Moves the view up by 20 dp and returns the running animator so callers can listen for
        // its end.
        val animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -UiUtils.dp2px(20).toFloat())
        animator.duration = 380
        animator.interpolator = LinearInterpolator()
        animator.start()
        return animator
    }
}
