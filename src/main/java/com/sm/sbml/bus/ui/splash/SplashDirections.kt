/*
 * Builds the navigation directions for the splash-to-login action. The shared factory returns a
 * private NavDirections that carries the action id and one fromHome flag in its argument bundle.
 * Equality and hash depend only on that flag, so two directions with the same flag compare equal.
 */
package com.sm.sbml.bus.ui.splash

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sm.sbml.R

class SplashDirections {
  private class ToLoginDirections(private val fromHome: Boolean = false) : NavDirections {
    override fun getActionId(): Int = R.id.action_splashFragment_to_loginFragment

    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putBoolean("fromHome", this.fromHome)
      return result
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }
      if (other?.javaClass != javaClass) {
        return false
      }

      other as ToLoginDirections
      if (fromHome != other.fromHome) return false

      return true
    }

    override fun hashCode(): Int {
      // The hash is 1 for true and 0 for false, which keeps it consistent with equals.
      var result = if (fromHome) 1 else 0
      return result
    }

    override fun toString(): String {
      return "ActionSplashFragmentToLoginFragment(fromHome=$fromHome)"
    }
  }

  class Factory {
    fun actionToLogin(fromHome: Boolean): NavDirections = ToLoginDirections(fromHome)
  }

  companion object {
    @JvmField
    val factory: Factory = Factory()
  }
}
