/*
 * Holds three ad app ids and can pass between Android components as a Parcelable, written to and
 * read back from a Parcel field by field.
 */
package com.sm.sbml.bus.net.remote.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

import com.sm.sbml.bus.net.model.BaseVm

class VmAdId() : BaseVm(), Parcelable {
    var ttAppId: String? = null
    var gdtAppId: String? = null
    var ksAppId: String? = null
    /**
     * True when any one id is null or empty; e.g. ttAppId = "x" with gdtAppId = null gives true.
     */
    val isAnyAppIdEmpty: Boolean
        get() = TextUtils.isEmpty(ttAppId)
                || TextUtils.isEmpty(gdtAppId)
                || TextUtils.isEmpty(ksAppId)

    /**
     * Writes ttAppId, gdtAppId and ksAppId in this order; the Parcel constructor must read them in
     * the same order, or ids land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ttAppId)
        parcel.writeString(gdtAppId)
        parcel.writeString(ksAppId)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel) : this() {
        ttAppId = parcel.readString()
        gdtAppId = parcel.readString()
        ksAppId = parcel.readString()
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Android looks up to rebuild a
     * VmAdId from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<VmAdId> {
        override fun createFromParcel(parcel: Parcel): VmAdId {
            return VmAdId(parcel)
        }

        override fun newArray(size: Int): Array<VmAdId?> {
            return arrayOfNulls(size)
        }
    }
}
