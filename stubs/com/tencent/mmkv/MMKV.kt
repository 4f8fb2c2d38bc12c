// Small working replacement for MMKV (its served aar's native library can't load on this JVM): each
// store id keeps its values for real in an Android SharedPreferences file of its own, in the running
// application (looked up on each use, so every instance of an id sees the same values). Only the
// members the app's stores call.
package com.tencent.mmkv

import android.app.ActivityThread
import android.content.Context
import android.content.SharedPreferences
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64

class MMKV private constructor(private val mmapID: String) {

    private val prefs: SharedPreferences
        get() = ActivityThread.currentApplication().getSharedPreferences("mmkv_$mmapID", Context.MODE_PRIVATE)

    fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Int) = prefs.edit().putInt(key, value).commit()

    fun encode(key: String, value: Long) = prefs.edit().putLong(key, value).commit()

    /** SharedPreferences hold no double: its bits are kept as a long. */
    fun encode(key: String, value: Double) = prefs.edit().putLong(key, value.toRawBits()).commit()

    fun encode(key: String, value: String?) = prefs.edit().putString(key, value).commit()

    /** Kept as the Base64 of the parcel it writes. */
    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) return prefs.edit().remove(key).commit()
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            return prefs.edit().putString(key, Base64.encodeToString(parcel.marshall(), Base64.NO_WRAP)).commit()
        } finally {
            parcel.recycle()
        }
    }

    fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)

    fun decodeInt(key: String, defaultValue: Int) = prefs.getInt(key, defaultValue)

    fun decodeLong(key: String, defaultValue: Long) = prefs.getLong(key, defaultValue)

    fun decodeDouble(key: String, defaultValue: Double): Double =
        if (prefs.contains(key)) Double.fromBits(prefs.getLong(key, 0L)) else defaultValue

    fun decodeString(key: String, defaultValue: String?): String? = prefs.getString(key, defaultValue)

    /** Rebuilt through the class's CREATOR; null when nothing is kept under the key. */
    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = Base64.decode(prefs.getString(key, null) ?: return null, Base64.NO_WRAP)
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        prefs.edit().remove(key).commit()
    }

    fun removeValuesForKeys(arrKeys: Array<out String>) {
        val editor = prefs.edit()
        arrKeys.forEach { editor.remove(it) }
        editor.commit()
    }

    companion object {
        /** Nothing in the app initialises MMKV, so the stores are opened in the running application. */
        @JvmStatic
        fun mmkvWithID(mmapID: String): MMKV = MMKV(mmapID)
    }
}
