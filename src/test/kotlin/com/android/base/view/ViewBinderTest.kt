/*
 * Checks that ViewBinder adds its loading overlay to the activity's content frame beside the page
 * and removes it again, and that binding a null view is accepted.
 */
package com.android.base.view

import android.app.Activity
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewBinderTest {
    @Test
    fun showsTheLoadingOverlayOverThePageOnceAndTakesItAway() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = FrameLayout(activity).apply { addView(TextView(activity)) }
        activity.setContentView(page)
        val content = activity.findViewById<FrameLayout>(android.R.id.content)
        // The binder is given a view inside the page, yet the overlay lands in the activity's
        // content frame.
        val binder = ViewBinder.bind(page.getChildAt(0))
        binder.show()
        binder.showLoading()
        // Two children, the page and one overlay, even though both show and showLoading ran.
        assertEquals(2, content.childCount)
        binder.hideLoading()
        // Only the page remains.
        assertEquals(1, content.childCount)
        ViewBinder.bind(null).show() // a page read before its view exists: nothing to cover
    }
}
