/*
 * Builds the navigation action from the install screen to the login screen, carrying a required
 * canBack flag. The private data class returns the action id and puts the flag into a Bundle under
 * "canBack", the key ClipLoginFragmentArgs reads.
 */
package org.cocos2dx.javascript.cash.video

import com.sm.sbml.R
import android.os.Bundle
import androidx.navigation.NavDirections

class ClipInstallFragmentDirections private constructor() {
  private data class ActionClipInstallFragmentToClipLoginFragment(
    val canBack: Boolean
  ) : NavDirections {
    override fun getActionId(): Int = R.id.action_clipInstallFragment_to_clipLoginFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        result.putBoolean("canBack", this.canBack)
        return result
      }
  }

  companion object {
    fun actionClipInstallFragmentToClipLoginFragment(canBack: Boolean): NavDirections =
        ActionClipInstallFragmentToClipLoginFragment(canBack)
  }
}
