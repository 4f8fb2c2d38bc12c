/*
 * Delegates a Double property to the owning store's MMKV under a fixed key; a missing key reads as
 * the default, and each assignment is encoded immediately.
 */
package com.sm.sbml.storage.mmkv.delegate

import com.sm.sbml.storage.mmkv.BaseMmkvStore
import kotlin.reflect.KProperty

internal class DoublePref(private val key: String, private val defValue: Double) {
    operator fun getValue(thisRef: BaseMmkvStore, property: KProperty<*>): Double {
        return thisRef.mmkv.decodeDouble(key, defValue)
    }

    operator fun setValue(thisRef: BaseMmkvStore, property: KProperty<*>, double: Double) {
        thisRef.mmkv.encode(key, double)
    }
}
