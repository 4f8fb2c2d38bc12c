/*
 * Sets visibility on several non-null views, and gives a view a touch listener that dims it while
 * pressed.
 */
package com.android.base.util

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

object ViewUtils {

    @JvmStatic
    fun visible(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }

    @JvmStatic
    fun gone(vararg views: View) = views.forEach { it.visibility = View.GONE }

    @JvmStatic
    fun invisible(vararg views: View) = views.forEach { it.visibility = View.INVISIBLE }

    /** Gives a clickable view a press effect: it dims while touched. Clicks still go through. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun prepare(view: View) {
        // The listener only changes alpha and returns false, so the view's own touch handling
        // still gets every event and clicks fire.
        view.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> v.alpha = 0.6f
                // CANCEL restores full alpha too, for a touch taken over by a scrolling parent.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> v.alpha = 1f
            }
            false
        }
    }
}
