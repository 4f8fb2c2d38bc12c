package com.android.base.common

import com.google.gson.Gson

/**
 * One instance for the process, created when this file's class is loaded.
 */
private val sharedGson = Gson()

/** The app's shared Gson instance. */
fun gson(): Gson = sharedGson
