package com.android.base.util

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * E.g. 1234 gives "12.34", 5 gives "0.05", -150 gives "-1.50".
 */
object BigDecimalUtils {

    /** An amount in fen as yuan with two decimals; [needUp] rounds up, otherwise down. */
    @JvmStatic
    fun baseBigDecimal(value: Long, needUp: Boolean): String =
        BigDecimal.valueOf(value)
            .divide(BigDecimal(100), 2, if (needUp) RoundingMode.UP else RoundingMode.DOWN)
            .toPlainString()
}
