/*
 * Counts touch-down events on a view and calls the callback when two downs come less than 500 ms
 * apart. clickCount and firstClickTime carry state between touches, and a second down that comes
 * too late becomes the new first tap.
 */
package com.sm.sbml.views.other

import android.view.MotionEvent
import android.view.View

class DoubleTapListener(private val callback: Callback?) : View.OnTouchListener {
    private var clickCount = 0
    private var firstClickTime: Long = 0

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                clickCount++
                if (1 == clickCount) {
                    firstClickTime = System.currentTimeMillis()
                } else if (2 == clickCount) {
                    val secondClickTime = System.currentTimeMillis()
                    // Example: downs at 1000 and 1400 ms give 400 < 500, so onDoubleTap fires and
                    // both counters reset. Downs at 1000 and 1600 ms restart the window at 1600
                    // instead.
                    if (secondClickTime - firstClickTime < 500) {
                        if (callback != null) callback.onDoubleTap()
                        clickCount = 0
                        firstClickTime = 0
                    } else {
                        firstClickTime = secondClickTime
                        clickCount = 1
                    }
                }
            }
            else -> {}
        }
        // Returning true consumes every event, so the view's own onTouchEvent click handling does
        // not run.
        return true
    }

    fun interface Callback {
        fun onDoubleTap()
    }
}
