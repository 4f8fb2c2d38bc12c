package com.android.base.proguard

/**
 * Marker for classes whose members must keep their names (Gson models, JS bridge data).
 */
interface Keep
