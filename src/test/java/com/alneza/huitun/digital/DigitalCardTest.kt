/*
 * Tests the digital card flow against the backend of DigitalTestSupport, logging in before each
 * test and stopping the server after it. The first test picks the first template, fills step one
 * and has its text read aloud, then fills step two and submits. It then reopens my cards until the
 * card's video is ready and checks that the video has a frame for each second of speech. The
 * second test makes a card through the API and saves it from its More menu into AlbumStore, which
 * is registered as the album.
 */
package com.alneza.huitun.digital

import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import com.alneza.huitun.R
import com.alneza.huitun.digital.DigitalTestSupport.clickInLatestDialog
import com.alneza.huitun.digital.DigitalTestSupport.server
import com.alneza.huitun.digital.DigitalTestSupport.waitUntil
import com.alneza.huitun.chatdraw.AiDrawingTest
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.digitalcard.DigitalCardListActivity
import com.alneza.huitun.ui.digitalcard.DigitalCardMineActivity
import com.alneza.huitun.ui.digitalcard.DigitalCardNewActivity
import com.alneza.huitun.ui.digitalcard.fragment.DigitalCardNewOneFragment
import com.alneza.huitun.ui.digitalcard.fragment.DigitalCardNewTwoFragment
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.net.URL

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DigitalCardTest {
    @Before
    fun setUp() {
        DigitalTestSupport.startAndLogIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aCardMadeInTwoStepsBecomesAVideoOfTheCardReadAloud() {
        val list = Robolectric.buildActivity(DigitalCardListActivity::class.java).setup().get()
        // The list's pager has two pages once loaded.
        waitUntil { list.adapter.itemCount == 2 }
        // The pager's first child is the RecyclerView that holds its pages. It is read again on
        // every call, so each wait sees the current view.
        val page = { list.mBinding.viewPager.getChildAt(0) as RecyclerView }
        // Waits until the first page is bound with its inner template list, then until that list
        // binds its first template's button.
        waitUntil { (page().findViewHolderForAdapterPosition(0)?.itemView as? android.view.ViewGroup)?.findViewById<android.view.View>(R.id.recyclerView) != null }
        val templates = page().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { templates.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.btn_use_card) != null }
        templates.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_use_card).performClick()
        waitUntil { shadowOf(list).peekNextStartedActivity() != null }

        val new = Robolectric.buildActivity(DigitalCardNewActivity::class.java, shadowOf(list).nextStartedActivity).setup().get()
        // Using the first template hands its style, sw01, to the new-card screen.
        assertEquals("sw01", new.cardStyle.styleSrcName)
        val one = new.supportFragmentManager.fragments.single() as DigitalCardNewOneFragment
        val viewModel = new.viewModel
        one.mBinding.editTwo.setText("Call me about the new shop")
        // The voice style is fetched and set on the view model directly instead of through a
        // picker.
        viewModel.drawStyle.value = runBlocking { DrawStyleApi.singleDrawStyle(7201L, 2021) }
        one.mBinding.layoutMiddle.performClick()
        waitUntil(30) { !viewModel.workDetail.value?.workAudioUrl.isNullOrEmpty() }
        val speech = URL(viewModel.workDetail.value!!.workAudioUrl).readBytes()
        // The speech is a RIFF file, as its first four bytes show; its length sets the video's
        // frame count checked at the end.
        assertEquals("RIFF", String(speech, 0, 4))

        one.mBinding.layoutTop.performClick()
        waitUntil { new.supportFragmentManager.fragments.any { it is DigitalCardNewTwoFragment && it.isResumed } }
        val two = new.supportFragmentManager.fragments.first { it is DigitalCardNewTwoFragment } as DigitalCardNewTwoFragment
        // A blank 64 by 64 bitmap is set as the avatar, so submitting needs no picture to be
        // picked.
        viewModel.avatarBitmap.set(Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888))
        two.mBinding.edName.setText("Lee")
        two.mBinding.edJobTitle.setText("Owner")
        two.mBinding.edCompany.setText("Lee's Shop")
        two.mBinding.edPhoneNumber.setText("13800000000")
        two.mBinding.btnSubmit.performClick()
        // A message on the view model's channel comes before the dialog whose button closes the
        // screen.
        waitUntil { viewModel.messageChannel.value != null }
        clickInLatestDialog(new.getString(R.string.text_toast_know))
        assertTrue(new.isFinishing)

        val mine = Robolectric.buildActivity(DigitalCardMineActivity::class.java).setup().get()
        // getAdapter is not reachable from here, so it is looked up by reflection and made
        // accessible.
        val adapter = mine.javaClass.getDeclaredMethod("getAdapter").apply { isAccessible = true }
        val cards = { (adapter.invoke(mine) as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data }
        waitUntil { cards().size == 1 }
        // Waits 1.6 s, then pulls to refresh so the list loads again. The card first listed at the
        // previous wait may not yet have a finished video.
        Thread.sleep(1600)
        DigitalTestSupport.pullToRefresh(mine.mBinding.refreshLayout)
        waitUntil { (cards()[0] as com.alneza.huitun.bean.ArtisticDetailBean).workResultStatus == 200 }
        val video = URL((cards()[0] as com.alneza.huitun.bean.ArtisticDetailBean).workVideoUrl).readBytes()
        // Bytes 8 to 11 of a RIFF file name its form, here AVI.
        assertEquals("AVI ", String(video, 8, 4))
        // A frame a second for as long as the speech lasts (its total frames, in the AVI's main header).
        assertEquals(Math.ceil((speech.size - 44) / 16000.0).toInt(), java.nio.ByteBuffer.wrap(video, 48, 4).order(java.nio.ByteOrder.LITTLE_ENDIAN).int)
    }

    @Test
    fun savingACardWhoseVideoIsNotReadyPutsItsPictureInTheAlbum() {
        runBlocking {
            // A PNG written into the cache is uploaded, and a card video work is made from its
            // url.
            val card = CommonApi.uploadImage(DigitalTestSupport.pngFile(BaseApplication.getContext().cacheDir, "card.png").path)
            DrawStyleApi.createAvatarCardVideoDrawWork(7201L, 1f, 75, "Call me about the shop", card.url)
        }
        Robolectric.setupContentProvider(AiDrawingTest.AlbumStore::class.java, android.provider.MediaStore.AUTHORITY)
        // The counter is never reset, so the check counts only the save made here.
        val saved = AiDrawingTest.AlbumStore.saved
        val mine = Robolectric.buildActivity(DigitalCardMineActivity::class.java).setup().get()
        val rows = mine.mBinding.recyclerView
        waitUntil { rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.btn_more) != null }
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_more).performClick()
        clickInLatestDialog(mine.getString(R.string.text_save_location))
        // Exactly one new picture reaches the album, and then the success toast shows.
        waitUntil { AiDrawingTest.AlbumStore.saved == saved + 1 }
        waitUntil { ShadowToast.showedToast(mine.getString(R.string.text_toast_save_success)) }
    }
}
