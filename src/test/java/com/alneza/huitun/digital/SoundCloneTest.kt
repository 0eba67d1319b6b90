/*
 * Covers voice cloning with Robolectric, with recording permission granted in setUp. The first
 * test builds a clone through both fragments of AldaTorCreationActivity. It names the clone and
 * uploads a picture, passes the agreement, and records all five sentences, one of them first
 * rejected as silent. It then checks that the clone appears in AldaTorListActivity and finishes
 * training after a real pause. The second test follows the list's new-clone tile through the
 * agreement screen to the creation screen.
 */
package com.alneza.huitun.digital

import aldator.AldaTorCreationOneFragment
import aldator.AldaTorCreationTwoFragment
import android.Manifest
import com.alneza.huitun.R
import com.alneza.huitun.digital.DigitalTestSupport.clickInLatestDialog
import com.alneza.huitun.digital.DigitalTestSupport.server
import com.alneza.huitun.digital.DigitalTestSupport.waitUntil
import com.alneza.huitun.digital.DigitalTestSupport.wavFile
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.aldator.AldaTorCreationActivity
import com.alneza.huitun.ui.aldator.AldaTorListActivity
import com.alneza.huitun.ui.aldator.AldaTorProtocolActivity
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class SoundCloneTest {
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = DigitalTestSupport.startAndLogIn()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aCloneMadeInTwoStepsTrainsAndBecomesOneOfMyVoices() {
        val activity = Robolectric.buildActivity(AldaTorCreationActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        val one = activity.fragmentsB[0] as AldaTorCreationOneFragment
        one.mBinding.etSoundName.setText("My voice")
        // Picking an image uploads it; once the upload is done, avatarRemark holds a URL on the
        // test server.
        one.onImageSelected(listOf(DigitalTestSupport.pngFile(app.cacheDir, "me.png").path), emptyList())
        waitUntil { viewModel.avatarRemark.get()!!.startsWith(server.url()) }
        one.mBinding.btnUpload.performClick()
        clickInLatestDialog(activity.getString(R.string.text_btn_agree_and_continue))
        // Page 1 of the pager is the recording step.
        waitUntil { activity.mBinding.viewPager.currentItem == 1 }

        val two = activity.fragmentsB[1] as AldaTorCreationTwoFragment
        waitUntil { two.adapter.data.size == 5 }
        val first = two.adapter.data[0]
        // A silent WAV for the first sentence is rejected, and the rejection is seen as a
        // non-empty reason.
        viewModel.uploadAudioAndPass(wavFile(app.cacheDir, "quiet.wav", false).path, first)
        waitUntil { first.reason.isNotEmpty() }
        assertFalse(first.isPass())
        // Every sentence, the first included, then gets a tone at 200 + 40·i Hz: 200, 240, 280,
        // 320 and 360. Each must pass before the next upload.
        two.adapter.data.forEachIndexed { i, sentence ->
            viewModel.uploadAudioAndPass(wavFile(app.cacheDir, "s$i.wav", true, 200 + 40 * i).path, sentence)
            waitUntil { sentence.isPass() }
        }
        // Submits the clone once all five sentences pass; the answer arrives as a toast event and
        // a dialog.
        two.mBinding.bottomLayout.performClick()
        waitUntil { viewModel.toastEvent.value != null }
        clickInLatestDialog(activity.getString(R.string.text_btn_sure))
        assertTrue(activity.isFinishing)

        val list = Robolectric.buildActivity(AldaTorListActivity::class.java).setup().get()
        // Two rows are listed, and the new clone is row 1.
        waitUntil { list.adapter.data.size == 2 }
        assertEquals("My voice", list.adapter.data[1].workTitle)
        // Right after submission the clone reports 100; it reaches 200 only after the pause and a
        // refresh.
        assertEquals(100, list.adapter.data[1].workResultStatus)
        // A real four-second pause, since the looper clock alone does not move the server's
        // training on.
        Thread.sleep(4000)
        DigitalTestSupport.pullToRefresh(list.mBinding.refreshLayout)
        waitUntil { list.adapter.data[1].workResultStatus == 200 }
        val mine = runBlocking { DrawStyleApi.getDrawStyleList(1, null, 2021, 3989L, null, 101, 1) }
        // Only the new clone's name comes back from this style query.
        assertEquals(listOf("My voice"), mine.map { it!!.styleName })
    }

    @Test
    fun theNewCloneTileOpensTheAgreementWhoseAgreeOpensTheCreation() {
        val list = Robolectric.buildActivity(AldaTorListActivity::class.java).setup().get()
        // Row 0 holds the new-clone tile; the test waits until it is bound and shown.
        waitUntil { list.mBinding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.layout_add_new)?.isShown == true }
        list.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val agreement = shadowOf(list).nextStartedActivity
        assertEquals(AldaTorProtocolActivity::class.java.name, agreement.component!!.className)
        val protocol = Robolectric.buildActivity(AldaTorProtocolActivity::class.java, agreement).setup().get()
        // Agreeing starts the creation screen and finishes the agreement screen.
        protocol.mBinding.btnAgree.performClick()
        assertEquals(AldaTorCreationActivity::class.java.name, shadowOf(protocol).nextStartedActivity.component!!.className)
        assertTrue(protocol.isFinishing)
    }
}
