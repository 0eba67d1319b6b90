package com.alneza.huitun.account

import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.alneza.huitun.bean.FeedBackBean
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.ui.feedback.FeedBackDetailActivity
import com.alneza.huitun.ui.feedback.FeedBackNewActivity
import com.alneza.huitun.ui.feedback.FeedbackActivity
import com.zt.commonlib.base.BaseApplication
import kotlinx.coroutines.runBlocking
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
import rxhttp.wrapper.exception.ParseException

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class FeedbackTest {

    @Before
    fun setUp() {
        AccountBackend.start()
        AccountBackend.login("13800000001")
    }

    private fun myFeedback(): List<FeedBackBean> = runBlocking {
        try {
            CommonApi.getSelfFeedBack(1)
        } catch (e: ParseException) {
            emptyList()
        }
    }

    private fun newFeedback(text: String): FeedBackNewActivity {
        val intent = Intent(BaseApplication.getContext(), FeedBackNewActivity::class.java).putExtra("position", 1)
        val activity = Robolectric.buildActivity(FeedBackNewActivity::class.java, intent).setup().get()
        activity.mBinding.edContent.setText(text)
        activity.mBinding.bottomLinear.performClick()
        return activity
    }

    @Test
    fun feedbackSentOfTheChosenTypeIsListedAndOpensItsDetail() {
        newFeedback("The export button does nothing")
        AccountBackend.waitFor { myFeedback().isNotEmpty() }

        val list = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val recycler = list.mBinding.recyclerView
        AccountBackend.waitFor { (recycler.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(list).nextStartedActivity
        val detail = Robolectric.buildActivity(FeedBackDetailActivity::class.java, opened).setup().get()
        assertEquals("#Suggestion#The export button does nothing", detail.mBinding.tvContent.text.toString())
        assertEquals("Waiting for reply", detail.mBinding.tvStatus.text.toString())
    }

    @Test
    fun feedbackShorterThanTenCharactersIsNotSent() {
        newFeedback("  too short   ")
        assertEquals("Please write at least 10 characters", ShadowToast.getTextOfLatestToast())
        Thread.sleep(300)
        assertTrue(myFeedback().isEmpty())
    }
}
