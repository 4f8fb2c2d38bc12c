/*
 * Makes a linear RecyclerView layout page through its items one at a time. A PagerSnapHelper snaps
 * each scroll to a single child, and a PageAttachListener reports children as they attach and
 * detach. The scroll overrides save the latest delta in scrollOffset, which the attach listener
 * reads to tell which way a detached page left. When scrolling stops, the snapped child's position
 * goes to listener through onPageSelected. The snap helper and the attach listener are hooked up
 * only in onAttachedToWindow.
 */
package com.sm.sbml.views.other

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.OnChildAttachStateChangeListener
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State
import com.android.base.view.CHLinearLayoutManager

class ViewPagerLayoutManager protected constructor(): CHLinearLayoutManager(null) {
    private var snapHelper: PagerSnapHelper? = PagerSnapHelper()
    internal var listener: PageListener? = null
    private var attachListener: OnChildAttachStateChangeListener? =
        PageAttachListener().also { it.manager = this }
    internal var scrollOffset = 0

    interface PageListener {
        fun onInitialized()
        fun onPageDetached(forward: Boolean, position: Int, view: View)
        fun onPageSelected(position: Int, isLast: Boolean, view: View?)
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // attachToRecyclerView throws if the RecyclerView already has a different fling listener
        // set.
        snapHelper!!.attachToRecyclerView(view)
        view.addOnChildAttachStateChangeListener(attachListener!!)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {

                //4.停止滚动
                val snapView = snapHelper!!.findSnapView(this)
                val position = getPosition(snapView!!)
                if (listener != null && childCount == 1) {
                    // The callback runs only when a single child is laid out, which means the page
                    // has fully settled. isLast is true only for the final adapter item, for
                    // example position 4 with itemCount 5.
                    listener?.onPageSelected(position, position == itemCount - 1, snapView)
                }
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {

                //1.开始拖动
                val snapView = snapHelper!!.findSnapView(this)
                getPosition(snapView!!)
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {

                //3.开始滚动
                val snapView = snapHelper!!.findSnapView(this)
                getPosition(snapView!!)
            }
            else -> {

            }
        }
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: Recycler, state: State): Int {
        // The delta is stored before the super call, because children scrolled off screen detach
        // inside super. The detach callbacks therefore read this call's direction; a positive
        // value means movement toward later items.
        scrollOffset = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: Recycler, state: State): Int {
        // Same as the horizontal case, so the direction check works for either orientation.
        scrollOffset = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }

    override fun onLayoutChildren(recycler: Recycler, state: State) {
        super.onLayoutChildren(recycler, state)
    }
}
