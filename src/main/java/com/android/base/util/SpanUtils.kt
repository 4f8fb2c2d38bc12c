/*
 * Sets text sizes on parts of a fixed string; calls chain, and toSpannable() returns the same
 * spannable.
 */
package com.android.base.util

import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

class SpanUtils private constructor(text: String) {

    private val spannable = SpannableString(text)

    /** Sets the characters from [start] to [end] (exclusive) to [sp] scaled pixels. */
    fun setTextSize(sp: Int, start: Int, end: Int): SpanUtils = apply {
        // The true flag reads the size in density-independent pixels, so 14 on a density-2 screen
        // draws 28 pixels.
        spannable.setSpan(AbsoluteSizeSpan(sp, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun toSpannable(): Spannable = spannable

    companion object {
        @JvmStatic
        fun with(text: String): SpanUtils = SpanUtils(text)
    }
}
