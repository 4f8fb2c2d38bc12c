/*
 * Exercises the project's RecyclerView wrapper. setup wraps it in a SwipeRefreshLayout, and the
 * adapter renders the caller's own mutable list through a holder subclass. Reaching the end by
 * scrolling fires the load-more listener once, and setLoadingMore(false) arms it again. The test
 * measures and lays out the frame itself at 480×800 before it reads children or scrolls.
 */
package com.android.base.view

import android.app.Activity
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecyclerViewTest {

    private class Holder(parent: ViewGroup?) : RecyclerView.ViewHolder(parent, android.R.layout.simple_list_item_1) {
        private var text: TextView? = null // set after the base constructor has run
        override fun findViews() { text = findView(android.R.id.text1) as TextView? }
        /**
         * model(position) is cast to String because the adapter is built over a list of strings.
         */
        override fun bind(position: Int) { text!!.text = model(position) as String }
    }

    @Test
    fun showsTheAdaptersListAndAsksForMoreAtItsEnd() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity)
        activity.setContentView(frame)
        val list = RecyclerView(activity)
        frame.addView(list, FrameLayout.LayoutParams(-1, -1))
        list.setup()
        var more = 0
        list.setOnLoadMoreListener { more++ }
        val items = mutableListOf("one", "two")
        list.adapter = RecyclerView.Adapter(items) { p: ViewGroup?, _: Int -> Holder(p) }
        items.add("three") // the adapter shows the caller's own list
        list.adapter!!.notifyDataSetChanged()
        fun layout() {
            frame.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY))
            frame.layout(0, 0, 480, 800)
        }
        layout()
        assertTrue(list.parent is SwipeRefreshLayout)
        // Each child's text follows the list order, including the item added after the adapter was
        // set.
        assertEquals(listOf("one", "two", "three"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })

        // Forty more rows make the list taller than the frame, so there is an end to scroll to.
        repeat(40) { items.add("row $it") }
        list.adapter!!.notifyDataSetChanged()
        layout()
        // Scrolling far past the end brings the last item into view, which fires load-more.
        list.scrollBy(0, 100_000)
        assertEquals(1, more)
        repeat(40) { items.add("more $it") }
        list.adapter!!.notifyDataSetChanged()
        layout()
        list.scrollBy(0, 100_000)
        assertEquals(1, more) // not again while that page loads
        // Clearing the loading flag arms load-more again for the next time the end is reached.
        list.setLoadingMore(false)
        repeat(40) { items.add("last $it") }
        list.adapter!!.notifyDataSetChanged()
        layout()
        list.scrollBy(0, 100_000)
        assertEquals(2, more)
    }
}
