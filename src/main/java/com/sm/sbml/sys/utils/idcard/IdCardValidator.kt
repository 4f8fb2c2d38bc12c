package com.sm.sbml.sys.utils.idcard

/**
 * Checks a resident ID number: 18 characters (17 digits and the ISO 7064 mod 11-2 check character)
 * or the older 15 digits, with a real birth date not in the future.
 */
class IdCardValidator {
    fun isValid(id: String): Boolean {
        // Upper-cased first, so a lowercase x check character also matches.
        val s = id.uppercase()
        return when {
            Regex("\\d{17}[\\dX]").matches(s) -> IdCardInfo(s).birthDate() != null && checkChar(s) == s[17]
            Regex("\\d{15}").matches(s) -> IdCardInfo(s).birthDate() != null
            else -> false
        }
    }

    private fun checkChar(s: String): Char {
        // Each of the first 17 digits times its weight; the sum modulo 11 indexes the table, so a
        // remainder of 2 asks for 'X'.
        val sum = (0 until 17).sumOf { (s[it] - '0') * WEIGHTS[it] }
        return "10X98765432"[sum % 11]
    }

    private companion object {
        val WEIGHTS = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    }
}
