/*
 * Returns a fragment's NavController only when the fragment is added and the controller's current
 * destination has the given id, otherwise null.
 */
package com.sm.sbml.ui.util

import androidx.fragment.app.Fragment
import androidx.navigation.NavController

import com.sm.sbml.sys.noreplace.NoReplaceNavHostFragment

object NavHelper {

    /**
     * Fragment 是否已经attach ,且当前处在指定 destinationId
     * */
    fun Fragment.getControllerIfAtDestination(destinationId: Int): NavController? {
        return if (isAdded) {
            val navController: NavController = NoReplaceNavHostFragment.findNavController(this)
            navController.let {
                // A controller with no current destination compares unequal, so it yields null
                // too.
                if (it.currentDestination?.id == destinationId) {
                    return@let it
                } else {
                    return@let null
                }
            }
        } else {
            null
        }
    }

    /** The same check with the fragment passed first, as the pages call it. */
    @JvmName("getControllerIfAtDestinationOf")
    fun getControllerIfAtDestination(fragment: Fragment, destinationId: Int): NavController? =
        fragment.getControllerIfAtDestination(destinationId)
}
