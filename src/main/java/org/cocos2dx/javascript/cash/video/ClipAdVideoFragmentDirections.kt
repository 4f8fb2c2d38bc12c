/*
 * Gives the navigation action from the ad video screen to the install screen; it only carries the
 * action id and has no arguments.
 */
package org.cocos2dx.javascript.cash.video

import com.sm.sbml.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ClipAdVideoFragmentDirections private constructor() {
  companion object {
    fun actionClipAdVideoFragmentToClipInstallFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_clipAdVideoFragment_to_clipInstallFragment)
  }
}
