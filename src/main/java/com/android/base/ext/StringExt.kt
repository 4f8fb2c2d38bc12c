/*
 * Null-safe check that a text has at least one character.
 */
package com.android.base.ext

fun CharSequence?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()
