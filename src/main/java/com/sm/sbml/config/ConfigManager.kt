/*
 * A lazily created singleton that holds the switch configuration. The holder object delays
 * construction until getInstance() is first called, and getConfig() puts a default config back if
 * the field is ever null.
 */
package com.sm.sbml.config

/**
 * 配置管理器（单例模式）
 * 使用示例：
 * ```
 * val isNotBlocked = ConfigManager.getInstance().getConfig().isNotBlocked
 * val isDebugApp = ConfigManager.getInstance().getConfig().isDebugApp
 * ```
 */
class ConfigManager private constructor() {

    private var config: SwitchConfig? = DefaultSwitchConfig()

    companion object {
        @JvmStatic
        fun getInstance(): ConfigManager {
            return SingletonHolder.INSTANCE
        }
    }

    private object SingletonHolder {
        val INSTANCE = ConfigManager()
    }

    fun getConfig(): SwitchConfig {
        if (config == null) {
            config = DefaultSwitchConfig()
        }
        return config!!
    }
}
