/*
 * Null-or-empty string checks forwarded to StringUtil; null counts as empty.
 */
package com.android.base.util

import com.android.base.text.StringUtil

object TextUtil {

    @JvmStatic
    fun isEmpty(s: String?): Boolean = StringUtil.isEmpty(s)

    @JvmStatic
    fun isNotEmpty(s: String?): Boolean = StringUtil.isNotEmpty(s)
}
