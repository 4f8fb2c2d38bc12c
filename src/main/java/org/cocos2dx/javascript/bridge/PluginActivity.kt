/*
 * An abstract Cocos2dx activity that implements MainFunction. It registers itself with a
 * JSFunction, held as a Plugin, in onCreate and unregisters in onDestroy, which opens and closes
 * JS callbacks.
 */
package org.cocos2dx.javascript.bridge

import android.os.Bundle
import org.cocos2dx.lib.Cocos2dxActivity

/**
 * 界面上插件需要额外实现的方法，如果是主Activity如果添加固定插件、可在这里实现
 */
abstract class PluginActivity : Cocos2dxActivity(), MainFunction {
    private val plugin: Plugin = JSFunction()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 与插件保持引用关系
        plugin.initPlugin(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 与插件取消引用关系
        plugin.destroy()
    }

    companion object {
        private val TAG = "[PluginActivity]"
    }
}
