/*
 * String checks; isEmpty's contract lets Kotlin callers treat s as non-null after a false result,
 * as in if (!isEmpty(s)) s.length.
 */
package com.android.base.utils

import com.android.base.text.StringUtil
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
object TextHelper {

    @JvmStatic
    fun isEmpty(s: String?): Boolean {
        contract { returns(false) implies (s != null) }
        return s.isNullOrEmpty()
    }

    @JvmStatic
    fun isEqual(a: String?, b: String?): Boolean = StringUtil.isEqual(a, b)
}
