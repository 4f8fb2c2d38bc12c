package org.cocos2dx.javascript

/**
 * The build's constants: this app is built as the "app" flavor (neither "hm" nor "clip").
 */
object BuildConfig {
    /**
     * A const val is inlined, so every comparison against FLAVOR is fixed when the app is built.
     */
    const val FLAVOR = "app"
}
