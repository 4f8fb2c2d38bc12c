/*
 * Delegates a String property to the owning store's MMKV and keeps the value in memory, reloading
 * it whenever the cached copy is empty.
 */
package com.sm.sbml.storage.mmkv.delegate

import com.android.base.util.LogUtils
import com.sm.sbml.storage.mmkv.BaseMmkvStore
import kotlin.reflect.KProperty

internal class StringPref(private val key: String, private val def: String) {

    private var cachedValue: String = ""
    private val logTag = "MMKV【存储String】=="
    operator fun getValue(thisRef: BaseMmkvStore, property: KProperty<*>): String {
        // Empty means not loaded, so a stored or default empty string is decoded again on every
        // read; clearCache relies on this.
        if (cachedValue.isEmpty()) {
            LogUtils.log(logTag, "取参数$key=$cachedValue")
            cachedValue =  thisRef.mmkv.decodeString(key, def)?:def
        }
        return cachedValue
    }

    operator fun setValue(thisRef: BaseMmkvStore, property: KProperty<*>, value: String) {
        cachedValue = value
        LogUtils.log(logTag, "存储=$key=$value")
        thisRef.mmkv.encode(key, value)
    }

    /** The key was removed from MMKV: the next read loads it again. */
    fun clearCache() {
        cachedValue = ""
    }
}
