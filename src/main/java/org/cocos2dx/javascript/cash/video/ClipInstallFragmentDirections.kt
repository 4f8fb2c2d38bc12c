package org.cocos2dx.javascript.cash.video

import android.os.Bundle
import androidx.navigation.NavDirections

class ClipInstallFragmentDirections private constructor() {
  /**
   * Carries canBack to the login screen through the "canBack" bundle key.
   */
  private data class ActionClipInstallFragmentToClipLoginFragment(
    val canBack: Boolean
  ) : NavDirections {
    override val actionId: Int
      get() = R.id.action_clipInstallFragment_to_clipLoginFragment

    /**
     * The key must match the one ClipLoginFragmentArgs.fromBundle reads.
     */
    override val arguments: Bundle
      get() {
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
