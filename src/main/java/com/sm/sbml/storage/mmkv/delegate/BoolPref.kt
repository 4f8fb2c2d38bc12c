/*
 * Delegates a Boolean property to the owning store's MMKV under a fixed key; reads fall back to
 * the default, and each assignment is encoded at once.
 */
package com.sm.sbml.storage.mmkv.delegate

import com.sm.sbml.storage.mmkv.BaseMmkvStore
import kotlin.reflect.KProperty

internal class BoolPref(private val key: String, private val defValue: Boolean) {
    operator fun getValue(thisRef: BaseMmkvStore, property: KProperty<*>): Boolean {
        return thisRef.mmkv.decodeBool(key, defValue)
    }

    operator fun setValue(thisRef: BaseMmkvStore, property: KProperty<*>, boolean: Boolean) {
        thisRef.mmkv.encode(key, boolean)
    }
}
