/*
 * Supplies what a pop shows: the layout to inflate and bind, the overlay background colour, close
 * and dismiss behaviour, and optional PopConfig settings.
 */
package com.sm.sbml.views.dialogfragment.contract

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import com.sm.sbml.views.dialogfragment.model.PopConfig

interface PopContent {
    @LayoutRes
    fun getLayoutRes(): Int

    @ColorRes
    fun getBackgroundColorRes(): Int

    fun bindView(view: View?)

    fun close()

    fun isDismissable(): Boolean

    fun getConfig(): PopConfig?
}
