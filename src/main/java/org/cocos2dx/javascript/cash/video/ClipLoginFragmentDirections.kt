/*
 * Gives the navigation action from the login screen to the main screen; it has no arguments, only
 * the action id.
 */
package org.cocos2dx.javascript.cash.video

import com.sm.sbml.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class ClipLoginFragmentDirections private constructor() {
  companion object {
    fun actionClipLoginFragmentToMainFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_clipLoginFragment_to_mainFragment)
  }
}
