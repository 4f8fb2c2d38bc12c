/*
 * Covers small helpers: fen-to-yuan currency formatting, time formatting by pattern in the default
 * time zone, two span builders that colour character ranges, and inflating a layout into a parent.
 * The time test swaps the JVM default zone and restores it in finally, so other tests keep their
 * zone.
 */
package com.android.base.util

import android.graphics.Color
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class BaseUtilsTest {

    @Test
    fun currencyIsFenShownAsYuanWithTwoDecimals() {
        // Amounts are in hundredths: 50 becomes 0.50 and -5 becomes -0.05, always with two
        // decimals.
        assertEquals("0.50", BigDecimalUtils.baseBigDecimal(50, false))
        assertEquals("12.00", BigDecimalUtils.baseBigDecimal(1200, true))
        assertEquals("-0.05", BigDecimalUtils.baseBigDecimal(-5, false))
    }

    @Test
    fun timeFormatUsesPatternInLocalTime() {
        val saved = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        try {
            // 2024-03-01 23:30:05 UTC is already 2 March in UTC+8
            val ms = 1709335805000L
            // The newline in the pattern is copied into the output as a literal character.
            assertEquals("2024-03-02\n07:30:05", TimeFormat.format(ms, "yyyy-MM-dd\nHH:mm:ss"))
            assertEquals("03.02", TimeFormat.format(ms, "MM.dd"))
        } finally {
            TimeZone.setDefault(saved)
        }
    }

    @Test
    fun spanBuildersColourOnlyTheGivenRanges() {
        val text = "邀请1人贡献8元"
        // End indexes are exclusive: (2, 3) covers only the digit 1 and (7, 8) only the last
        // character.
        val built = SpanBuilder.from(text)
            .foregroundColor(Color.RED, 2, 3)
            .foregroundColor(Color.BLUE, 7, 8)
            .build() as Spanned
        val spans = built.getSpans(0, built.length, ForegroundColorSpan::class.java)
            .map { Triple(it.foregroundColor, built.getSpanStart(it), built.getSpanEnd(it)) }
        // The spans come back in the order they were added, and the text itself is unchanged.
        assertEquals(listOf(Triple(Color.RED, 2, 3), Triple(Color.BLUE, 7, 8)), spans)
        assertEquals(text, built.toString())

        // The builder of the same name in the utils package colours through setColor, with the
        // same exclusive-end ranges.
        val other = com.android.base.utils.SpanBuilder.from("正在下载: x").setColor(Color.RED, 0, 5).build() as Spanned
        val span = other.getSpans(0, other.length, ForegroundColorSpan::class.java).single()
        assertEquals(0 to 5, other.getSpanStart(span) to other.getSpanEnd(span))
    }

    @Test
    fun inflateAddsTheChildToItsParentAndReturnsTheChild() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        // The returned view is the inflated child, already attached to the parent.
        val child = UiUtils.inflate(android.R.layout.simple_list_item_1, parent)
        assertTrue(child is TextView)
        assertSame(parent, child!!.parent)
        assertEquals(1, parent.childCount)
    }
}
