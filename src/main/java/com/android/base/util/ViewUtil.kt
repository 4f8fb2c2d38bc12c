/*
 * Null-tolerant visibility setters; the vararg forms handle each view in turn and skip nulls.
 */
package com.android.base.util

import android.view.View

/** show/visible make a view VISIBLE, hide/gone make it GONE. */
object ViewUtil {

    @JvmStatic
    fun show(view: View?) {
        view?.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View?) {
        // GONE also frees the view's space in layout, unlike INVISIBLE.
        view?.visibility = View.GONE
    }

    @JvmStatic
    fun showAll(vararg views: View?) = views.forEach { show(it) }

    @JvmStatic
    fun hideAll(vararg views: View?) = views.forEach { hide(it) }

    @JvmStatic
    fun visible(view: View?) = show(view)

    @JvmStatic
    fun gone(view: View?) = hide(view)
}
