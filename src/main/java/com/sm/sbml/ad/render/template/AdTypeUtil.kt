/*
 * Normalizes ad type codes to at most four characters.
 */
package com.sm.sbml.ad.render.template

object AdTypeUtil {
    /**
     * 截取广告类型：超过四位时只保留前四位
     */
    fun truncateAdType(originalAdType: Int): Int {
        var truncatedAdType = originalAdType
        // Example: 10021234 becomes 1002, 1011 stays 1011, and -12345 becomes -123.
        if (truncatedAdType.toString().length > 4) {
            truncatedAdType = truncatedAdType.toString().substring(0, 4).toInt()
        }
        return truncatedAdType
    }
}
