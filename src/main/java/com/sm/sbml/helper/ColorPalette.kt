/*
 * Exposes three colour ints parsed from hex strings, and parses further strings only while the
 * object is set up. On first access Kotlin runs the first init block, then the three properties,
 * then the last init block. A malformed string would make that setup throw.
 */
package com.sm.sbml.helper

import android.graphics.Color

object ColorPalette {
    // These palette entries are parsed but not kept.
    init {
        Color.parseColor("#FF5645")
        Color.parseColor("#99FFFFFF")
        Color.parseColor("#FFEC49")
        Color.parseColor("#C18E00")
        Color.parseColor("#323232")
        Color.parseColor("#FF3300")
        Color.parseColor("#FF6523")
        Color.parseColor("#8E8E8E")
        Color.parseColor("#FFE100")

        Color.parseColor("#FBF35F")
        Color.parseColor("#3FA3F1")
        Color.parseColor("#503200")
        Color.parseColor("#99503200")
        Color.parseColor("#FC3B40")
        Color.parseColor("#C57100")
        Color.parseColor("#00001E")
        Color.parseColor("#d9715f")
        Color.parseColor("#9a000000")
        Color.parseColor("#00000000")

        Color.parseColor("#99000000")
        Color.parseColor("#FFEC20")
        Color.parseColor("#030303")
    }

    /**
     * Six-digit hex strings parse with full alpha, so these three are opaque.
     */
    val cyan = Color.parseColor("#00F6FF")
    val yellow = Color.parseColor("#FFEB00")
    val magenta = Color.parseColor("#FD00FF")

    init {
        Color.parseColor("#F8800C")
    }
}
