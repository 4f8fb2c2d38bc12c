package com.android.base.permission

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import io.reactivex.Observable

/** Android's runtime permissions for a plain [Activity]. */
open class PermissionHelper(private val activity: Activity) {

    fun isGranted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Asks for [permissions] and emits once: true when all of them are granted. The activity does
     * not hand its onRequestPermissionsResult on, so the grants are read when it comes back
     * (resumes after a pause) from the system's permission dialog.
     */
    fun request(vararg permissions: String): Observable<Boolean> = Observable.create { emitter ->
        if (permissions.all(::isGranted)) {
            emitter.onNext(true)
            emitter.onComplete()
            return@create
        }
        val app = activity.application
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // The dialog pauses the activity; a resume with no pause before it is not the dialog
            // returning.
            private var paused = false
            override fun onActivityPaused(a: Activity) {
                if (a === activity) paused = true
            }

            override fun onActivityResumed(a: Activity) {
                if (a !== activity || !paused) return
                // Unregisters before emitting, so a later resume cannot emit again.
                app.unregisterActivityLifecycleCallbacks(this)
                // True only if every permission is granted; a partial grant gives false.
                emitter.onNext(permissions.all(::isGranted))
                emitter.onComplete()
            }

            override fun onActivityDestroyed(a: Activity) {
                if (a !== activity) return
                app.unregisterActivityLifecycleCallbacks(this)
                // Destroyed while waiting: completes without emitting a value.
                emitter.onComplete()
            }

            override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        })
        // Requested only after registering, so the pause the dialog causes is seen.
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE)
    }

    /** True when the system would show a rationale for any of [permissions]. */
    fun shouldShowRequestPermissionRationale(activity: Activity, vararg permissions: String): Boolean =
        permissions.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }

    private companion object {
        /**
         * Never read back, because results are read on resume instead.
         */
        const val REQUEST_CODE = 0x5E
    }
}
