/*
 * Carries the login screen's single canBack argument to and from a Bundle under the key "canBack".
 * fromBundle throws IllegalArgumentException when the key is absent, because the argument has no
 * default value.
 */
package org.cocos2dx.javascript.cash.video

import android.os.Bundle
import androidx.navigation.NavArgs

data class ClipLoginFragmentArgs(
  val canBack: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("canBack", this.canBack)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ClipLoginFragmentArgs {
      bundle.classLoader = ClipLoginFragmentArgs::class.java.classLoader
      val __canBack : Boolean
      // Checking the key first tells a stored false apart from a key that was never set.
      if (bundle.containsKey("canBack")) {
        __canBack = bundle.getBoolean("canBack")
      } else {
        throw IllegalArgumentException("Required argument \"canBack\" is missing and does not have an android:defaultValue")
      }
      return ClipLoginFragmentArgs(__canBack)
    }
  }
}
