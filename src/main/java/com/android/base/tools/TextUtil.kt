/*
 * Tells whether a string is null or empty, through StringUtil.
 */
package com.android.base.tools

import com.android.base.text.StringUtil

object TextUtil {

    @JvmStatic
    fun isEmpty(s: String?): Boolean = StringUtil.isEmpty(s)
}
