package com.sm.sbml.sys.utils.idcard

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** What an ID number tells: the birth date (digits 7-14, or yyMMdd of 19yy in a 15-digit one) and the age. */
class IdCardInfo(private val id: String) {

    fun birthDate(): Calendar? {
        val text = when (id.length) {
            // Digits 7 to 14 of an 18-character number; a trailing check character is never read.
            18 -> id.substring(6, 14)
            15 -> "19" + id.substring(6, 12)
            else -> return null
        }
        // Not lenient, so an impossible day such as the 30th of February fails to parse instead of
        // rolling into the next month.
        val format = SimpleDateFormat("yyyyMMdd", Locale.US).apply { isLenient = false }
        val date = try { format.parse(text) } catch (e: Exception) { null } ?: return null
        val birth = Calendar.getInstance().apply { time = date }
        // A birth date after now counts as none and gives null.
        return birth.takeUnless { it.after(Calendar.getInstance()) }
    }

    /** Full years of age today; -1 when the number holds no birth date. */
    fun calculateAge(): Int {
        val birth = birthDate() ?: return -1
        val now = Calendar.getInstance()
        var age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR)
        val m = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH)
        // One less when this year's birthday is still ahead: a birthday on the 15th, checked on
        // the 14th of the same month, gives m 0 and the smaller day.
        if (m < 0 || (m == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) age--
        return age
    }
}
