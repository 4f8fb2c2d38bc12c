/*
 * Contract for one layer of a pop: creating its view, and showing or hiding it with an animation
 * resource, where hide reports completion through AnimationEndListener.
 */
package com.sm.sbml.views.dialogfragment.contract

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AnimRes

interface PopComponent {
    fun createView(inflater: LayoutInflater, container: ViewGroup?, content: PopContent?): View
    fun show(context: Context?, @AnimRes anim: Int, animate: Boolean)
    fun hide(context: Context?, @AnimRes anim: Int, animate: Boolean, listener: AnimationEndListener)
}
