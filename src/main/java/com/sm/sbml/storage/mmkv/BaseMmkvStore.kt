package com.sm.sbml.storage.mmkv

import android.os.Parcelable

import com.sm.sbml.storage.mmkv.delegate.BoolPref
import com.sm.sbml.storage.mmkv.delegate.DoublePref
import com.sm.sbml.storage.mmkv.delegate.IntPref
import com.sm.sbml.storage.mmkv.delegate.LongPref
import com.sm.sbml.storage.mmkv.delegate.ParcelablePref
import com.sm.sbml.storage.mmkv.delegate.StringPref
import com.tencent.mmkv.MMKV

open class BaseMmkvStore(name: String) {

    /**
     * The MMKV instance is created on first access, not in the constructor.
     */
    private val lazyMmkv: Lazy<MMKV> = lazy {
        MMKV.mmkvWithID(name)
    }

    internal fun intPref(key: String, def: Int = 0) = IntPref(key, def)

    /** The String delegates by key, so a removed key can empty the delegate's cache too. */
    private val stringPrefs = HashMap<String, StringPref>()

    internal fun stringPref(key: String, defValue: String = "") = StringPref(key, defValue).also { stringPrefs[key] = it }


    internal fun boolPref(key: String, def: Boolean = false) = BoolPref(key, def)

    internal fun longPref(key: String, def: Long = 0L) = LongPref(key, def)

    internal fun doublePref(key: String, def: Double = 0.0) = DoublePref(key, def)

    /**
     * Delegates only keep the key and default; every read or write goes through the owner's mmkv.
     */
    internal inline fun <reified T : Parcelable> parcelablePref(key: String, def: T): ParcelablePref<T> {
        return ParcelablePref(key, def)
    }


    /**
     * Every access goes through the lazy holder, so all delegates share one instance per store.
     */
    val mmkv: MMKV get() = lazyMmkv.value

    /**
     * The String delegate's cache is emptied too, so its next read gives the default.
     */
    fun removeKey(key: String) {
        stringPrefs[key]?.clearCache()
        mmkv.removeValueForKey(key)
    }

    /**
     * Removes the values in MMKV and empties the caches of their String delegates; caches in the
     * Parcelable delegates are not cleared.
     */
    fun removeKeys(vararg key: String) {
        key.forEach { stringPrefs[it]?.clearCache() }
        mmkv.removeValuesForKeys(key)
    }
}
