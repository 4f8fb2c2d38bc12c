package com.android.base.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.sm.sbml.R

/**
 * The loading overlay of a page: show() lays base__loading_android over the window content the
 * bound view sits in, hide() takes it away. Bound to no view, it does nothing.
 */
class ViewBinder private constructor(private val view: View?) {
    private var loading: View? = null

    fun show() {
        // Prefers the window's content frame, else the view itself if it is a ViewGroup, else does
        // nothing.
        val content = view?.rootView?.findViewById<ViewGroup>(android.R.id.content) ?: view as? ViewGroup ?: return
        // Inflated once and reused across show calls.
        if (loading == null) loading = LayoutInflater.from(content.context).inflate(R.layout.base__loading_android, content, false)
        // When already attached, a second show() adds nothing.
        if (loading!!.parent == null) content.addView(loading)
    }

    /**
     * Does nothing when the overlay is not shown.
     */
    fun hide() {
        (loading?.parent as? ViewGroup)?.removeView(loading)
    }

    fun showLoading() = show()

    fun hideLoading() = hide()

    companion object {
        @JvmStatic
        fun bind(view: View?): ViewBinder = ViewBinder(view)
    }
}
