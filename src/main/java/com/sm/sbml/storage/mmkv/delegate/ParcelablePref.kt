/*
 * Delegates a Parcelable property to the owning store's MMKV, decoding it as the default's runtime
 * class and keeping the last assigned non-null value in memory.
 */
package com.sm.sbml.storage.mmkv.delegate

import android.os.Parcelable

import com.android.base.util.LogUtils
import com.sm.sbml.storage.mmkv.BaseMmkvStore
import kotlin.reflect.KProperty

internal class ParcelablePref<T : Parcelable>(private val key: String, private val def: T) {
    private var cachedValue: T? = null

    operator fun getValue(thisRef: BaseMmkvStore, property: KProperty<*>): T {
        LogUtils.log("取对象11")
        cachedValue?.let {
            return it
        }
        LogUtils.log("取对象22")

        // Only setValue fills the cache, so before the first assignment every read decodes from
        // MMKV.
        return thisRef.mmkv.decodeParcelable(key, def.javaClass) ?: def
    }

    operator fun setValue(thisRef: BaseMmkvStore, property: KProperty<*>, value: T?) {
        value?.let {
            cachedValue = value  // 同步更新缓存
            thisRef.mmkv.encode(key, value)  // 持久化存储
        }
    }
}
