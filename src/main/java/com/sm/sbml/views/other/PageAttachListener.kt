/*
 * Forwards RecyclerView child attach and detach events to the PageListener of the
 * ViewPagerLayoutManager held in manager. Because manager is lateinit, it must be assigned before
 * any event arrives.
 */
package com.sm.sbml.views.other

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class PageAttachListener : RecyclerView.OnChildAttachStateChangeListener {
    lateinit var manager: ViewPagerLayoutManager

    override fun onChildViewAttachedToWindow(view: View) {
        // onInitialized fires only while exactly one child is laid out.
        if (manager.listener != null && manager.childCount == 1) {
            //触发第一次初始化
            manager.listener!!.onInitialized()
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        //获取滑动的偏移量，用来确定是向前还是向后滑动
        if (manager.scrollOffset >= 0) {
            //向后滑动
            if (manager.listener != null) {
                // A last scroll delta of zero or more passes true; a negative one passes false.
                manager.listener!!.onPageDetached(true, manager.getPosition(view), view)
            }
        } else {
            //向前滑动
            if (manager.listener != null) {
                manager.listener!!.onPageDetached(false, manager.getPosition(view), view)
            }
        }
    }
}
