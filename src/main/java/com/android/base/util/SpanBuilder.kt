/*
 * Builds styled text by adding colour spans to a copy of the given text; calls chain, and build()
 * returns the builder itself.
 */
package com.android.base.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

class SpanBuilder private constructor(text: CharSequence) {

    private val builder = SpannableStringBuilder(text)

    /** Colours the characters from [start] (inclusive) to [end] (exclusive). */
    fun foregroundColor(color: Int, start: Int, end: Int): SpanBuilder = apply {
        // EXCLUSIVE_EXCLUSIVE leaves text later inserted at either edge uncoloured; start and end
        // must lie within the text or setSpan throws.
        builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    fun build(): CharSequence = builder

    companion object {
        @JvmStatic
        fun from(text: String): SpanBuilder = SpanBuilder(text)
    }
}
