/*
 * Tests the digital-human screens against the backend of DigitalTestSupport. They cover paying for
 * an untrained human from the list, the More menu of a trained one leading into creation, the case
 * screen's tabs and hot page, and the featured list counting visits. setUp logs in and keeps the
 * Application that trainedDigitalHuman needs, and tearDown stops the server after each test.
 * rowView waits until a row is bound and holds a given view, so clicks land on a row that is laid
 * out.
 */
package com.alneza.huitun.digital

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.digital.DigitalTestSupport.clickInLatestDialog
import com.alneza.huitun.digital.DigitalTestSupport.server
import com.alneza.huitun.digital.DigitalTestSupport.waitUntil
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.creation.CreationDetailActivity
import com.alneza.huitun.ui.digital.DigitalCaseActivity
import com.alneza.huitun.ui.digital.PelraLixListActivity
import com.alneza.huitun.ui.digitalsell.DigitalChoicenessActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class DigitalHumanListTest {
    private lateinit var app: android.app.Application

    @Before
    fun setUp() {
        app = DigitalTestSupport.startAndLogIn()
    }

    @After
    fun tearDown() = server.stop()

    /**
     * Returns the view with the given id in the row at position, once that row is bound.
     */
    private fun rowView(list: RecyclerView, position: Int, id: Int): View {
        waitUntil { list.findViewHolderForAdapterPosition(position)?.itemView?.findViewById<View>(id) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById(id)
    }

    @Test
    fun anUntrainedDigitalHumanOffersPaymentThatNeverGoesThrough() {
        val human = DigitalTestSupport.trainedDigitalHuman(app, paid = false)
        val screen = Robolectric.buildActivity(PelraLixListActivity::class.java).setup().get()
        // Each way to pay reaches the order, and each refuses: the wallet holds too little, Alipay can't be reached.
        for ((way, refusal) in listOf(R.id.rl_cashier_pay to "Insufficient balance: 0.00, the order needs 99.00",
                R.id.rl_ali_pay to "Online payment is not available here")) {
            // The dialog open before this round, so the wait below accepts only a dialog opened
            // after the tap.
            val before = ShadowDialog.getLatestDialog()
            rowView(screen.mBinding.recyclerView, 1, R.id.tv_digital_status).performClick()
            // rl_ali_pay being found shows that the pay dialog is up with its options.
            waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it !== before }?.findViewById<View>(R.id.rl_ali_pay) != null }
            val pay = ShadowDialog.getLatestDialog()
            pay.findViewById<View>(way).performClick()
            pay.findViewById<View>(R.id.btn_pay).performClick()
            // startsWith accepts any text after the refusal's own wording.
            waitUntil { ShadowToast.getTextOfLatestToast()?.startsWith(refusal) == true }
        }

        val data = (screen.mBinding.recyclerView.adapter as BaseQuickAdapter<*, *>).data
        // The tapped row's bean gets the created order, which asks 99.00, the amount named in the
        // balance refusal.
        waitUntil { (data[1] as ArtisticDetailBean).orderCreateInfo != null }
        assertEquals(99.0, (data[1] as ArtisticDetailBean).orderCreateInfo.payMoney, 0.0)
        // After both refusals the server still lists exactly one digital human, the same work,
        // with status 80.
        val after = runBlocking { DrawStyleApi.getMyAvatarVideoModelDrawWorkList(1, 0) }!!.single()
        assertEquals(human.drawWorkId, after.drawWorkId)
        assertEquals(80, after.workResultStatus)
    }

    @Test
    fun aTrainedDigitalHumanStartsWritingFromItsMoreMenu() {
        val human = DigitalTestSupport.trainedDigitalHuman(app)
        val screen = Robolectric.buildActivity(PelraLixListActivity::class.java).setup().get()
        // The row's styleConfigData is what the writing screen receives, so the test waits until
        // it has loaded.
        waitUntil { ((screen.mBinding.recyclerView.adapter as BaseQuickAdapter<*, *>).data.getOrNull(1) as? ArtisticDetailBean)?.styleConfigData?.isNotEmpty() == true }
        rowView(screen.mBinding.recyclerView, 1, R.id.iv_digital_more).performClick()
        clickInLatestDialog(screen.getString(R.string.text_start_writing))
        val started = shadowOf(screen).nextStartedActivity
        assertEquals(CreationDetailActivity::class.java.name, started.component!!.className)
        // The one String among the started intent's extras must be that style config, whatever key
        // it is under. single fails if there is none, or more than one.
        assertEquals(human.styleConfigData, started.extras!!.keySet().map { started.extras!!.get(it) }.filterIsInstance<String>().single())

        // The trained digital human is a style of its own: creation shows it and makes a video with it.
        val creation = Robolectric.buildActivity(CreationDetailActivity::class.java, started).setup().get()
        // Waits until creation has its avatar, which the next line expects to be the human named
        // Anna.
        waitUntil { creation.viewModel.avatar.value != null }
        assertEquals("Anna", creation.viewModel.avatar.value!!.styleName)
        // Voice and text are set on the view model directly, and onGenerateClick is then called
        // without a button tap.
        creation.viewModel.voice.value = DrawStyleBean().apply { drawStyleId = 7201 }
        creation.viewModel.dubbingText.value = "Hello from my own digital human."
        creation.onGenerateClick()
        waitUntil { shadowOf(creation).peekNextStartedActivity() != null }
        // The result screen receives the work as fastjson text in the artDetail extra.
        val made = com.alibaba.fastjson.JSON.parseObject(shadowOf(creation).nextStartedActivity.getStringExtra("artDetail"), ArtisticDetailBean::class.java)
        assertEquals(200, made.workResultStatus)
    }

    @Test
    fun casesShowAHotPageAndOnePerCaseTab() {
        val screen = Robolectric.buildActivity(DigitalCaseActivity::class.java).setup().get()
        // Four pages: the hot page, plus one for each case tab.
        waitUntil { screen.pagerAdapter.itemCount == 4 }
        assertEquals(listOf("Hot", "Business", "Education", "Lifestyle"),
            (0 until screen.mBinding.tabLayout.childCount).map { (screen.mBinding.tabLayout.getChildAt(it) as android.widget.TextView).text.toString() })
        // The hot page lists every case once its load is done.
        val hot = screen.pagerAdapter.differ.currentList[0]
        // Its view may not exist yet; until it does, the chain yields null and the wait goes on
        // until the list holds 6.
        waitUntil { hot.view?.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.let { (it as BaseQuickAdapter<*, *>).data.size } == 6 }
    }

    @Test
    fun aFeaturedDigitalHumanCountsItsVisitsAndOpensForWriting() {
        val human = DigitalTestSupport.trainedDigitalHuman(app)
        // The human's style config is parsed to get its avatar style id.
        val style = com.alibaba.fastjson.JSON.parseObject(human.styleConfigData, com.alneza.huitun.bean.DrawStyleBean.StyleConfigData::class.java)
        // A public video made with that avatar is what the featured list shows.
        runBlocking { DrawStyleApi.createAvatarVideoModelPublicDrawWork(style.avatarDrawStyleId, 7201L, 1f, 75, "Hello") }
        val screen = Robolectric.buildActivity(DigitalChoicenessActivity::class.java).setup().get()
        // Only waits for row 0 to be bound; the click goes to the whole row.
        rowView(screen.mBinding.recyclerView, 0, R.id.iv_creation_detail)
        screen.mBinding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(CreationDetailActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // One opening of the detail counts as one visit, so the public work's popularity reaches
        // 1.
        waitUntil { runBlocking { DrawStyleApi.getVideoModelPulichDrawWorkList(1, 2, null) }!!.single().popularity == 1 }
    }
}
