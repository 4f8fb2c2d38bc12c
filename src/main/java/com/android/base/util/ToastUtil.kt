package com.android.base.util

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.android.base.application.BaseApp

/** Toasts from any thread; they are shown on the main thread. Null or empty text shows nothing. */
object ToastUtil {

    @JvmStatic
    fun show(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showShort(msg: String) = toast(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showMessage(msg: String?) = toast(msg, Toast.LENGTH_SHORT)

    /** For a message shown while the user waits on a request: stays up longer. */
    @JvmStatic
    fun showWaiting(msg: String) = toast(msg, Toast.LENGTH_LONG)

    private fun toast(msg: String?, duration: Int) {
        // Null or empty text returns before any thread hop.
        if (msg.isNullOrEmpty()) return
        // Application context, so the toast does not hold the caller's Activity.
        val show = Runnable { Toast.makeText(BaseApp.instance(), msg, duration).show() }
        // On the main thread it shows at once; from other threads it is posted to the main Looper.
        if (Looper.myLooper() == Looper.getMainLooper()) show.run()
        else Handler(Looper.getMainLooper()).post(show)
    }
}
