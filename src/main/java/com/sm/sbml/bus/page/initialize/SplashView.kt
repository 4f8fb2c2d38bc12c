package com.sm.sbml.bus.page.initialize

/**
 * The splash page as the initializers see it.
 */
interface SplashView {
    /** First open: the page asks for the privacy consent before anything else runs. */
    fun onReady()

    /** Start-up work is done: the page decides, once visible, where the user goes. */
    fun onInitDone()

    /**
     * Logged in: to the game.
     */
    fun goMain()

    /**
     * No access key: to login.
     */
    fun goLogin()
}
