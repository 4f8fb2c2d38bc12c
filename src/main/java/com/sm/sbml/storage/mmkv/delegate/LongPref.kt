/*
 * Delegates a Long property to the owning store's MMKV under a fixed key; a missing key reads as
 * the default, and each assignment is encoded immediately.
 */
package com.sm.sbml.storage.mmkv.delegate

import com.sm.sbml.storage.mmkv.BaseMmkvStore
import kotlin.reflect.KProperty

internal class LongPref(private val key: String, private val defValue: Long) {
    operator fun getValue(thisRef: BaseMmkvStore, property: KProperty<*>): Long {
        return thisRef.mmkv.decodeLong(key, defValue)
    }

    operator fun setValue(thisRef: BaseMmkvStore, property: KProperty<*>, long: Long) {
        thisRef.mmkv.encode(key, long)
    }
}
