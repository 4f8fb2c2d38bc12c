/*
 * Reports whether the device has a connected network, keeping the application context when there
 * is one.
 */
package com.android.base.util

import android.content.Context
import android.net.ConnectivityManager

class NetworkState private constructor(private val context: Context) {

    /** True when no network is connected. */
    @Suppress("DEPRECATION")
    fun isOffline(): Boolean {
        // A missing service or no active network both count as offline, since only a true
        // isConnected counts as online.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return cm?.activeNetworkInfo?.isConnected != true
    }

    companion object {
        @JvmStatic
        fun of(context: Context): NetworkState = NetworkState(context.applicationContext ?: context)
    }
}
