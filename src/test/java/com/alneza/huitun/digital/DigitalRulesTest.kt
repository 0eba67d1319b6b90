/*
 * Checks three rules of the digital-human features, each for a user freshly logged in against an
 * in-process server. First, a voice clone left at the recording step is saved through
 * AldaTorPrefs, and a second creation activity resumes that draft. Second, an upload without a
 * title shows a toast and creates nothing. Third, the popular list orders featured works by
 * visits. That test creates its public works directly through DrawStyleApi and then reads them
 * through DigitalChoicenessViewModel, polling because the view model posts its list
 * asynchronously.
 */
package com.alneza.huitun.digital

import aldator.AldaTorCreationOneFragment
import aldator.AldaTorCreationTwoFragment
import android.Manifest
import app.aldator.AldaTorPrefs
import com.alneza.huitun.R
import com.alneza.huitun.digital.DigitalTestSupport.clickInLatestDialog
import com.alneza.huitun.digital.DigitalTestSupport.server
import com.alneza.huitun.digital.DigitalTestSupport.waitUntil
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.aldator.AldaTorCreationActivity
import com.alneza.huitun.ui.digital.DigitalUploadActivity
import com.alneza.huitun.ui.digitalsell.viewmodel.DigitalChoicenessViewModel
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DigitalRulesTest {
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = DigitalTestSupport.startAndLogIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun leavingACloneAtTheRecordingStepKeepsADraftThatTheNextCloneResumes() {
        // Granted before the activity is built, since this flow goes on to its recording step.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val first = Robolectric.buildActivity(AldaTorCreationActivity::class.java).setup().get()
        (first.fragmentsB[0] as AldaTorCreationOneFragment).mBinding.etSoundName.setText("Draft voice")
        // Sets an image already served by the test server, instead of picking and uploading one,
        // so the upload click has a picture to send.
        first.viewModel.avatarRemark.set(server.url() + "img/me-64x64.png")
        (first.fragmentsB[0] as AldaTorCreationOneFragment).mBinding.btnUpload.performClick()
        // The upload click opens an agreement dialog; accepting it is what moves the flow to the
        // second step.
        clickInLatestDialog(first.getString(R.string.text_btn_agree_and_continue))
        // Five sentences loaded in the second fragment show that the recording step was reached
        // before the screen is left.
        waitUntil { (first.fragmentsB[1] as AldaTorCreationTwoFragment).adapter.data.size == 5 }
        first.finish()
        assertEquals("Draft voice", AldaTorPrefs.INSTANCE.loadState(app)!!.soundName)

        // A fresh activity reads the saved draft back: the name is restored and the same sentences
        // load again, compared by their text.
        val second = Robolectric.buildActivity(AldaTorCreationActivity::class.java).setup().get()
        assertEquals("Draft voice", second.viewModel.avatarName.get())
        waitUntil { (second.fragmentsB[1] as AldaTorCreationTwoFragment).adapter.data.size == 5 }
        assertEquals(first.viewModel.styleList.value!!.map { it.text }, second.viewModel.styleList.value!!.map { it.text })
    }

    @Test
    fun aDigitalHumanNeedsATitleBeforeAnythingIsSent() {
        val upload = Robolectric.buildActivity(DigitalUploadActivity::class.java).setup().get()
        // Only the video path is set, so the missing title is the one thing between the click and
        // a request.
        upload.viewModel.videoPath.set(server.url() + "img/upload/1/v.mp4")
        upload.mBinding.layoutSubmit.performClick()
        // Runs the main looper so the toast posted by the click has been shown.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.text_toast_input_video_name), ShadowToast.getTextOfLatestToast())
        // An empty work list is answered with an error, so getOrNull gives null here only if no
        // work was created.
        assertNull(runBlocking { runCatching { DrawStyleApi.getMyAvatarVideoModelDrawWorkList(1, 0) }.getOrNull() })
    }

    @Test
    fun theMostPopularTabListsFeaturedWorksByVisits() {
        // avatarDrawStyleId is parsed from the trained human's styleConfigData JSON; both public
        // works are made from it.
        val human = DigitalTestSupport.trainedDigitalHuman(app)
        val avatar = com.alibaba.fastjson.JSON.parseObject(human.styleConfigData, com.alneza.huitun.bean.DrawStyleBean.StyleConfigData::class.java).avatarDrawStyleId
        // Creates two public works in order, titled with 1 and 2, and keeps their ids in creation
        // order.
        val ids = runBlocking { (1..2).map { DrawStyleApi.createAvatarVideoModelPublicDrawWork(avatar, 7201L, 1f, 75, "Hi $it")!!.drawWorkId } }
        runBlocking { DrawStyleApi.visitOther(ids[0]) }
        val viewModel = DigitalChoicenessViewModel()
        viewModel.getPublicVideoModel(1, 0)
        waitUntil { viewModel.publicVideoList.value?.size == 2 }
        // With 0 as the second argument, the works come back newest first, which is the reverse of
        // creation order.
        assertEquals(ids.reversed(), viewModel.publicVideoList.value!!.map { it.drawWorkId })
        viewModel.getPublicVideoModel(1, 2)
        // With 2, the visited work comes first even though it is older.
        waitUntil { viewModel.publicVideoList.value?.first()?.drawWorkId == ids[0] }
    }
}
