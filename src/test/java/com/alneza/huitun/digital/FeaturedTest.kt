/*
 * Puts a trained digital human on sale and follows it into the user's featured list, where it is
 * deleted. The human reaches DigitalSellNewActivity as a fastjson string extra, and a draw style
 * is set directly on the sell view model. The publish is confirmed by dismissing the dialog that
 * follows. The featured screen is a fresh activity that loads from the server. The test therefore
 * waits for the data and for the first row to be bound before using that row's menu, and finally
 * checks through the API that the list is gone.
 */
package com.alneza.huitun.digital

import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.digital.DigitalTestSupport.clickInLatestDialog
import com.alneza.huitun.digital.DigitalTestSupport.server
import com.alneza.huitun.digital.DigitalTestSupport.waitUntil
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.digitalsell.DigitalMinChoicenessActivity
import com.alneza.huitun.ui.digitalsell.DigitalSellNewActivity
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
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FeaturedTest {
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = DigitalTestSupport.startAndLogIn()
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aTrainedDigitalHumanPutOnTheShelfShowsInMyFeaturedUntilDeleted() {
        val human = DigitalTestSupport.trainedDigitalHuman(app)
        // The sell screen reads the human from the artisticDetailBean extra as a JSON string.
        val intent = android.content.Intent(app, DigitalSellNewActivity::class.java).putExtra("artisticDetailBean", com.alibaba.fastjson.JSON.toJSONString(human))
        val sell = Robolectric.buildActivity(DigitalSellNewActivity::class.java, intent).setup().get()
        // The style is fetched through the API and set directly, rather than chosen in the UI.
        sell.viewModel.drawStyle.value = runBlocking { DrawStyleApi.singleDrawStyle(7202L, 2021) }
        sell.mBinding.avatarStyleView.performClick()
        // publishEvent turns non-null once publishing has answered, and a dialog then needs
        // acknowledging.
        waitUntil { sell.viewModel.publishEvent.value != null }
        clickInLatestDialog(sell.getString(R.string.text_toast_know))
        assertTrue(sell.isFinishing)

        val mine = Robolectric.buildActivity(DigitalMinChoicenessActivity::class.java).setup().get()
        val rows = mine.mBinding.recyclerView
        // Reads the adapter's data on each call, so a reload that replaces the list is still seen.
        val data = { (rows.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data }
        // Both are needed: one row of data, and a bound view holder whose more button can be
        // clicked.
        waitUntil { data().size == 1 && rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<android.view.View>(R.id.btn_more) != null }
        val featured = data()[0] as ArtisticDetailBean
        assertEquals("Anna", featured.workTitle)
        assertEquals(human.workCoverImage, featured.workCoverImage)

        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.btn_more).performClick()
        // The delete label is clicked in two successive dialogs: the menu opened by the more
        // button, then the dialog that follows it.
        clickInLatestDialog(mine.getString(R.string.text_btn_delete))
        clickInLatestDialog(mine.getString(R.string.text_btn_delete))
        waitUntil { data().isEmpty() }
        // Once the last featured work is deleted, the public list call fails, as empty lists are
        // answered with an error.
        assertTrue(runBlocking { runCatching { DrawStyleApi.myAvatarVideoModelPublicDrawWorkList(1) }.isFailure })
    }
}
