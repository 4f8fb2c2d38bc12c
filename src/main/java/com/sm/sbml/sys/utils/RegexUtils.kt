/*
 * Checks whether a string consists only of ASCII digits.
 */
package com.sm.sbml.sys.utils

import java.util.regex.Pattern

object RegexUtils {
    private val patternChinese: Pattern = Pattern.compile("[\u4E00-\u9FA5]")
    private val patternEnglish: Pattern = Pattern.compile("^[A-Za-z]+$")
    private val patternDigit: Pattern = Pattern.compile("[0-9]*")
    /**
     * matches() needs the whole string to be digits, and the pattern also accepts an empty string:
     * "123" and "" give true, while "12a" gives false.
     */
    fun matchesPattern(str: String?): Boolean {
        return patternDigit.matcher(str).matches()
    }
}
