/*
 * Delegates an Int property to the owning store's MMKV under a fixed key; a missing key reads as
 * the default, and each assignment is encoded immediately.
 */
package com.sm.sbml.storage.mmkv.delegate

import com.sm.sbml.storage.mmkv.BaseMmkvStore
import kotlin.reflect.KProperty

internal class IntPref(private val key: String, private val defValue: Int) {
    operator fun getValue(thisRef: BaseMmkvStore, property: KProperty<*>): Int {
        return thisRef.mmkv.decodeInt(key, defValue)
    }

    operator fun setValue(thisRef: BaseMmkvStore, property: KProperty<*>, int: Int) {
        thisRef.mmkv.encode(key, int)
    }
}
