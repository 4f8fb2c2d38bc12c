/*
 * Closes a resource, ignoring null and any IOException; other exceptions still propagate.
 */
package com.android.base.io

import java.io.Closeable
import java.io.IOException

object IoUtils {

    @JvmStatic
    fun closeQuietly(c: Closeable?) {
        try {
            c?.close()
        } catch (_: IOException) {
        }
    }
}
