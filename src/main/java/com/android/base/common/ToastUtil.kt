/*
 * Shows a short toast from any thread by posting to the main looper; a null or empty message shows
 * nothing.
 */
package com.android.base.common

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.android.base.application.BaseApp

object ToastUtil {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        mainHandler.post { Toast.makeText(BaseApp.instance(), msg, Toast.LENGTH_SHORT).show() }
    }
}
