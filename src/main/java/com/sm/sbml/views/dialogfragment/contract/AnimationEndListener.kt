/*
 * Callback invoked when a pop's hide sequence has finished animating.
 */
package com.sm.sbml.views.dialogfragment.contract

interface AnimationEndListener {
    fun onEnd()
}
