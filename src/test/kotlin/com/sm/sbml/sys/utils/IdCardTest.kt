package com.sm.sbml.sys.utils

import com.sm.sbml.sys.utils.idcard.IdCardInfo
import com.sm.sbml.sys.utils.idcard.IdCardValidator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The real-name check's local rules: check character, birth date, the old 15-digit form, age in full years. */
@RunWith(RobolectricTestRunner::class)
class IdCardTest {
    private val v = IdCardValidator()

    @Test
    fun checkCharacterAndBirthDateDecide() {
        assertTrue(v.isValid("110101199003071233"))
        assertFalse(v.isValid("110101199003071234"))   // wrong check character
        assertTrue(v.isValid("110101198002290018"))    // 29 Feb of a leap year
        assertFalse(v.isValid("110101199002301236"))   // 30 Feb, right check character
        assertTrue(v.isValid("110101900307123"))       // 15 digits, born 1990
        assertFalse(v.isValid("11010119900307123"))    // 17 characters
    }

    @Test
    fun ageCountsFullYearsOnly() {
        val now = Calendar.getInstance()
        val y = now.get(Calendar.YEAR) - 18
        // Builds an 18-character id: region 110101, the birth date as yyyyMMdd (month is
        // zero-based in Calendar, hence +1), sequence 123 and a fixed last character "0".
        fun id(cal: Calendar) = "110101%04d%02d%02d123".format(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DAY_OF_MONTH)) + "0"
        // Same day and month as today, 18 years back, so the birthday falls today and the 18th
        // year counts as full.
        val birthdayToday = (now.clone() as Calendar).apply { set(Calendar.YEAR, y) }
        val birthdayTomorrow = (birthdayToday.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
        assertEquals(18, IdCardInfo(id(birthdayToday)).calculateAge())
        // One day short of the 18th birthday still counts as 17.
        assertEquals(17, IdCardInfo(id(birthdayTomorrow)).calculateAge())
    }
}
