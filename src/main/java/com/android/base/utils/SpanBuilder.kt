/*
 * Colours parts of a string by wrapping util.SpanBuilder, with the same chaining and spans;
 * build() returns the wrapped builder's text.
 */
package com.android.base.utils

class SpanBuilder private constructor(private val builder: com.android.base.util.SpanBuilder) {

    fun setColor(color: Int, start: Int, end: Int): SpanBuilder = apply {
        builder.foregroundColor(color, start, end)
    }

    fun build(): CharSequence = builder.build()

    companion object {
        @JvmStatic
        fun from(text: String): SpanBuilder = SpanBuilder(com.android.base.util.SpanBuilder.from(text))
    }
}
