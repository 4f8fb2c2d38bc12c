/*
 * Reads and empties the system clipboard, using the manager from the util package's
 * ClipboardUtils.
 */
package com.android.base.utils

import android.content.ClipData
import android.os.Build
import com.android.base.application.BaseApp
import com.android.base.util.ClipboardUtils as Clipboard

object ClipboardUtils {

    /** The text of the clipboard's first item, or null when it holds none. */
    @JvmStatic
    fun getText(): String? {
        val clip = Clipboard.manager().primaryClip ?: return null
        if (clip.itemCount == 0) return null
        // coerceToText turns a non-text item such as a URI into text, so callers get a string
        // where one can be made.
        return clip.getItemAt(0).coerceToText(BaseApp.instance())?.toString()
    }

    @JvmStatic
    fun clear() {
        val cm = Clipboard.manager()
        // Below Android P there is no clearPrimaryClip, so an empty plain-text clip replaces the
        // contents.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) cm.clearPrimaryClip()
        else cm.setPrimaryClip(ClipData.newPlainText(null, ""))
    }
}
