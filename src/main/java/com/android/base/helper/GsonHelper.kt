/*
 * Holds one shared Gson for Java callers, a different instance from common.gson().
 */
package com.android.base.helper

import com.google.gson.Gson

object GsonHelper {
    private val gson = Gson()

    @JvmStatic
    fun gson(): Gson = gson

    @JvmStatic
    fun toJson(obj: Any?): String = gson.toJson(obj)
}
