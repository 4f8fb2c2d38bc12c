/*
 * A fluent builder for request parameter maps, which createBase() seeds with the app id, package
 * id and oaid. build() returns the live backing map, so later puts on the same builder show up in
 * maps already built.
 */
package com.sm.sbml.network

import androidx.collection.ArrayMap
import com.android.base.application.AppConfig
import com.sm.sbml.storage.AppInfo

/**
 * 参数构建器
 */
class ParamsBuilder private constructor() {

    private val map = ArrayMap<String, Any>()

    fun putAll(value: Map<String, Any>?) = apply {
        value?.let { map.putAll(value) }
    }

    fun build(): Map<String, Any> = map

    fun put(key: String, value: Any?) = apply {
        // Null values are dropped rather than stored, so an absent oaid leaves no key at all.
        if (value != null) {
            map[key] = value
        }
    }

    companion object {

        /** The form the repositories call: a builder holding the base params. */
        fun newBuilder(): ParamsBuilder = createBase()

        fun createBase(): ParamsBuilder {
            return ParamsBuilder().apply {
                put("appId", AppConfig.getInstance().getAppId())
                put("pkgId", AppConfig.getInstance().getPkgId())
                put("oaid", AppInfo.getOaid())
            }
        }
    }
}
