// Stand-in for the Cocos2d-x JS bridge and its script engine (an engine is not rebuilt here): evalString
// hands the script to the stand-in engine, which keeps the last scripts it was given, newest last.
package org.cocos2dx.lib

object Cocos2dxJavascriptJavaBridge {

    @JvmStatic
    fun evalString(value: String): Int {
        Cocos2dxScriptEngine.evaluate(value)
        return 0
    }
}

object Cocos2dxScriptEngine {
    private const val KEPT = 50
    private val scripts = ArrayDeque<String>()

    @Synchronized
    fun evaluate(script: String) {
        if (scripts.size == KEPT) scripts.removeFirst()
        scripts.addLast(script)
    }

    /** The last scripts given, oldest first. */
    @Synchronized
    fun lastScripts(): List<String> = scripts.toList()
}
