/*
 * Drives VcamProActivity's screen-capture start under Robolectric. The start button asks for the
 * system's capture consent, and a refusal starts no service. An acceptance starts
 * ScreenCaptureService, which shows a foreground notification once it handles its start command,
 * and destroying the activity stops that service. Robolectric records started activities and
 * services in queues, so each next… call takes the next recorded one.
 */
package com.alneza.huitun.ui.vcam

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import com.zt.commonlib.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class VcamProTest {

    @Test
    fun captureAsksForConsentAndRunsInAForegroundService() {
        val controller = Robolectric.buildActivity(VcamProActivity::class.java).setup()
        val activity = controller.get()
        val app = BaseApplication.getInstance()
        val manager = activity.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager

        // Declined: nothing runs.
        activity.mBinding.startButton.performClick()
        val declined = shadowOf(activity).nextStartedActivityForResult
        // The test compares against the intent the manager itself builds, so no consent activity
        // name is hard-coded.
        assertEquals(manager.createScreenCaptureIntent().component, declined.intent.component)
        shadowOf(activity).receiveResult(declined.intent, Activity.RESULT_CANCELED, null)
        assertNull(shadowOf(app).nextStartedService)

        // Agreed: the capture's foreground service comes up (Android hands out the projection only then).
        activity.mBinding.startButton.performClick()
        val agreed = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(agreed.intent, Activity.RESULT_OK, Intent())
        val started = shadowOf(app).nextStartedService
        assertEquals(ScreenCaptureService::class.java.name, started.component!!.className)
        // Robolectric does not run a started service on its own, so the service is built from the
        // recorded intent and given one start command.
        val service = Robolectric.buildService(ScreenCaptureService::class.java, started).create().startCommand(0, 1).get()
        assertNotNull(shadowOf(service).lastForegroundNotification)

        // Leaving the screen ends the capture and its service.
        controller.pause().stop().destroy()
        assertEquals(ScreenCaptureService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
    }
}
