/*
 * Holds a popup's display settings (text, enabled flag, title and margins), built with the chained
 * Builder and passed between Android components as a Parcelable. Builder.build hands the builder
 * to the private constructor, which copies each value, and CREATOR rebuilds an instance from a
 * Parcel through the protected constructor. All four properties have private setters, so they are
 * set only by these two constructors.
 */
package com.sm.sbml.views.dialogfragment.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcels text, enabled flag, title and margins; the parcel constructor must read them in the
 * same order that writeToParcel writes them.
 */
class PopConfig : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PopConfig> = object : Parcelable.Creator<PopConfig> {
            override fun createFromParcel(source: Parcel): PopConfig = PopConfig(source)
            // Returns an array of null slots of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<PopConfig?> = arrayOfNulls(size)
        }
    }

    var title: String?
        private set
    var margins: IntArray? = null
        private set
    var isEnabled = false
        private set
    var text: String? = null
        private set

    /**
     * Reads fields in exactly the order writeToParcel writes them (text, enabled byte, title,
     * margins); reordering either side shifts every value.
     */
    protected constructor(parcel: Parcel) {
        text = parcel.readString()
        // Any nonzero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        isEnabled = parcel.readByte().toInt() != 0
        title = parcel.readString()
        margins = parcel.createIntArray()
    }

    private constructor(builder: Builder) {
        text = builder.text
        isEnabled = builder.isEnabled
        title = builder.title
        margins = builder.margins
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeByte((if (isEnabled) 1 else 0).toByte())
        dest.writeString(title)
        // A null margins array is written as a null marker, and createIntArray then reads it back
        // as null.
        dest.writeIntArray(margins)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Builder {
        var title: String? = null
            private set
        var margins: IntArray? = null
            private set
        /**
         * The builder starts out enabled, unlike the PopConfig field default of false, which both
         * constructors overwrite anyway.
         */
        var isEnabled = true
            private set
        var text = ""
            private set

        fun setMargins(left: Int, top: Int, right: Int, bottom: Int): Builder {
            // Values are stored in the order left, top, right, bottom, so readers must index
            // margins in that order; margins stays null if this is never called.
            margins = intArrayOf(left, top, right, bottom)
            return this
        }

        fun setEnabled(enabled: Boolean): Builder {
            isEnabled = enabled
            return this
        }

        fun setText(text: String): Builder {
            this.text = text
            return this
        }

        /**
         * Alias of setText that returns the same builder, so calls can still be chained.
         */
        fun withText(text: String) = setText(text)

        fun build(): PopConfig {
            return PopConfig(this)
        }
    }
}
