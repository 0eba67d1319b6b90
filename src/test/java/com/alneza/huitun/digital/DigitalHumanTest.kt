/*
 * Drives the green-screen upload flow from the select screen to a saved work. Each screen is built
 * from the intent the previous click started, so the select, example and upload activities must be
 * opened in that order. The test writes a video file, gives the shadow metadata retriever a frame
 * for its path, and submits the video with a title. It then reads the new work back through
 * DrawStyleApi. A server is started in setUp and stopped in tearDown, so each test gets its own.
 */
package com.alneza.huitun.digital

import android.graphics.Bitmap
import com.alneza.huitun.digital.DigitalTestSupport.server
import com.alneza.huitun.digital.DigitalTestSupport.waitUntil
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.digital.DigitalUploadActivity
import com.alneza.huitun.ui.digital.DigitalUploadExampleActivity
import com.alneza.huitun.ui.digital.DigitalUploadExampleSelectActivity
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DigitalHumanTest {
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = DigitalTestSupport.startAndLogIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aGreenScreenVideoUploadedWithItsFirstFrameWaitsForPayment() {
        // setup() takes the activity through create, start and resume, so its binding and click
        // listeners exist before performClick.
        val select = Robolectric.buildActivity(DigitalUploadExampleSelectActivity::class.java).setup().get()
        select.mBinding.ivGreenScreen.performClick()
        // nextStartedActivity pops the intent the click queued, so the next screen receives
        // whatever extras the previous one put on it.
        val example = Robolectric.buildActivity(DigitalUploadExampleActivity::class.java, shadowOf(select).nextStartedActivity).setup().get()
        example.mBinding.btnSure.performClick()
        val upload = Robolectric.buildActivity(DigitalUploadActivity::class.java, shadowOf(example).nextStartedActivity).setup().get()
        // The type chosen two screens earlier must already be set here; the server later reports
        // the same value as workType.
        assertEquals(2032, upload.getUploadType())

        // Each byte is its index mod 251, so a truncated or reordered upload fails the byte
        // comparison at the end.
        val video = File(app.cacheDir, "me.mp4").apply { writeBytes(ByteArray(6000) { (it % 251).toByte() }) }
        ShadowMediaMetadataRetriever.addFrame(video.path, 1, Bitmap.createBitmap(36, 64, Bitmap.Config.ARGB_8888))
        upload.onImageSelected(listOf(video.path), emptyList())
        // The cover path is filled in asynchronously after selection; the title and submit come
        // only after it is set.
        waitUntil { upload.viewModel.coverPath.get()!!.isNotEmpty() }
        upload.mBinding.etWorkTitle.setText("Anna")
        upload.mBinding.layoutSubmit.performClick()
        waitUntil { upload.isFinishing }

        // single() fails if the submit created no work or more than one.
        val work = runBlocking { DrawStyleApi.getMyAvatarVideoModelDrawWorkList(1, 0) }!!.single()
        assertEquals("Anna", work.workTitle)
        assertEquals(2032, work.workType)
        assertEquals(80, work.workResultStatus)
        assertEquals(upload.viewModel.coverPath.get(), work.workCoverImage)
        // Downloads the video from the URL the view model holds and compares it byte for byte with
        // the local file.
        assertArrayEquals(video.readBytes(), URL(upload.viewModel.videoPath.get()).readBytes())
    }
}
