/*
 * Reaches the system clipboard through the application context; manager() is also used by the
 * utils package's reader.
 */
package com.android.base.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.android.base.application.BaseApp

object ClipboardUtils {

    internal fun manager(): ClipboardManager =
        BaseApp.instance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    @JvmStatic
    fun copy(text: String?) {
        // A null label and the given text form a plain-text clip that replaces the current one.
        manager().setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
