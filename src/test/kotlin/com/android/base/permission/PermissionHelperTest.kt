/*
 * Tests the runtime-permission request on a Robolectric activity. ask subscribes to a request and
 * checks that the activity recorded exactly those permissions and that nothing was emitted yet. It
 * then grants the chosen permissions through the shadow application and pauses and resumes the
 * activity, which is when the result arrives. The second test shows that permissions already
 * granted are answered synchronously and no request is made.
 */
package com.android.base.permission

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_CALENDAR
import android.Manifest.permission.WRITE_CALENDAR
import android.app.Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionHelperTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val controller = Robolectric.buildActivity(Activity::class.java).setup()
    private val activity = controller.get()
    private val app = shadowOf(activity.application)

    /** Asks, lets the user answer by granting [grant], and returns what the request emitted. */
    private fun ask(vararg permissions: String, grant: Array<String>): Boolean? {
        var result: Boolean? = null
        PermissionManager(activity).request(*permissions).subscribe { result = it }
        assertEquals(permissions.toList(), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        assertNull(result) // nothing until the activity is back from the dialog
        app.grantPermissions(*grant)
        // The pause/resume pair plays the return from the permission dialog, and the result is
        // emitted then.
        controller.pause().resume()
        return result
    }

    @Test
    fun emitsTrueOnlyWhenEveryPermissionIsGranted() {
        assertEquals(true, ask(WRITE_CALENDAR, READ_CALENDAR, grant = arrayOf(WRITE_CALENDAR, READ_CALENDAR)))
        // When the single requested permission is not granted, the request emits false; it neither
        // errors nor stays silent.
        assertEquals(false, ask(CAMERA, grant = arrayOf()))
    }

    @Test
    fun grantedPermissionsAnswerAtOnceWithoutAsking() {
        app.grantPermissions(CAMERA)
        val helper = PermissionHelper(activity)
        var result: Boolean? = null
        helper.request(CAMERA).subscribe { result = it }
        // The value is set inside subscribe itself, because the permission was already granted.
        assertEquals(true, result)
        assertEquals(true, helper.isGranted(CAMERA))
        // Null means no permission request was ever started for this activity.
        assertNull(shadowOf(activity).lastRequestedPermission)
    }
}
