/*
 * Callbacks the login handler uses to toggle loading and open the main screen.
 */
package com.sm.sbml.bus.page.login

interface LoginView {
    fun showLoading()
    fun hideLoading()
    fun navigateToMain()
}
