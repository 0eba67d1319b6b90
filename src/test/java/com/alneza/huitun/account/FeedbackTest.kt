/*
 * Drives the feedback screens of a logged-in user end to end under Robolectric: the form activity
 * is filled and submitted, and CommonApi.getSelfFeedBack is polled to see whether the entry was
 * stored. The list screen then shows the user's entries page by page, and the intent a tapped row
 * starts is fed into the detail activity. Each test logs in through setUp first, and the paging
 * test swaps Url.baseUrl to break the network for a later page, then restores it before retrying.
 */
package com.alneza.huitun.account

import com.alneza.huitun.R
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.alneza.huitun.network.Url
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

    /**
     * Reads the first page of the user's own feedback; a ParseException from that call counts as
     * an empty list, so a waitFor on it keeps polling instead of failing.
     */
    private fun myFeedback(): List<FeedBackBean> = runBlocking {
        try {
            CommonApi.getSelfFeedBack(1)
        } catch (e: ParseException) {
            emptyList()
        }
    }

    /**
     * Builds the form with position 1, the same extra the first test passes, types the text and
     * taps the send area; the caller then checks the toast or the stored list.
     */
    private fun newFeedback(text: String): FeedBackNewActivity {
        val intent = Intent(BaseApplication.getContext(), FeedBackNewActivity::class.java).putExtra("position", 1)
        val activity = Robolectric.buildActivity(FeedBackNewActivity::class.java, intent).setup().get()
        activity.mBinding.edContent.setText(text)
        activity.mBinding.bottomLinear.performClick()
        return activity
    }

    @Test
    fun feedbackSentOfTheChosenTypeIsListedAndOpensItsDetail() {
        val intent = Intent(BaseApplication.getContext(), FeedBackNewActivity::class.java).putExtra("position", 1)
        val form = Robolectric.buildActivity(FeedBackNewActivity::class.java, intent).setup().get()
        // the picker hands back a screenshot, which is uploaded and shown before the add slot
        val shot = java.io.File.createTempFile("shot", ".png").apply { writeBytes(byteArrayOf(9, 8, 7)) }
        form.onImageSelected(listOf(shot.path), emptyList())
        val images = form.mBinding.recyclerViewImage.adapter as BaseQuickAdapter<*, *>
        AccountBackend.waitFor { images.data.size == 2 }
        form.mBinding.edContent.setText("The export button does nothing")
        form.mBinding.bottomLinear.performClick()
        // The list screen is opened only once the entry exists on the server, so its first load
        // already holds it.
        AccountBackend.waitFor { myFeedback().isNotEmpty() }

        val list = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val recycler = list.mBinding.recyclerView
        // The wait covers the row's view holder as well as the data, because the click below needs
        // a laid-out row at position 0.
        AccountBackend.waitFor { (recycler.adapter as BaseQuickAdapter<*, *>).data.isNotEmpty() && recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(list).nextStartedActivity
        val detail = Robolectric.buildActivity(FeedBackDetailActivity::class.java, opened).setup().get()
        // The detail puts the suggestion tab's label between # marks ahead of the text, which ties
        // the stored type to the position 1 extra.
        assertEquals("#" + str(R.string.text_feedback_tab_suggestion) + "#The export button does nothing", detail.mBinding.tvContent.text.toString())
        assertEquals(str(R.string.text_feedback_no_response), detail.mBinding.tvStatus.text.toString())
        val shown = (detail.mBinding.recyclerViewImage.adapter as BaseQuickAdapter<*, *>).data
        assertEquals(1, shown.size)
        assertTrue(shown[0].toString().endsWith(shot.name))
    }

    @Test
    fun aLaterPageThatFailsCanBeLoadedAgain() {
        AccountBackend.login("13800000021")
        // Eleven entries fill a first page of ten and leave one for the second page.
        runBlocking { repeat(11) { CommonApi.addFeedBack("1", "Feedback number $it", "") } }
        val list = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        val adapter = list.mBinding.recyclerView.adapter as BaseQuickAdapter<*, *>
        AccountBackend.waitFor { adapter.data.size == 10 }
        // the network goes away while the user scrolls to the end of the first page
        val online = Url.baseUrl
        // ServerSocket(0) binds a free port and use closes it again, so the next request goes to a
        // port with nothing listening and fails.
        Url.baseUrl = "http://localhost:" + java.net.ServerSocket(0).use { it.localPort } + "/"
        try {
            list.mBinding.recyclerView.scrollToPosition(10)
            AccountBackend.waitFor { adapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.Fail }
        } finally {
            // Restored in finally, so a failed wait still leaves the real address for the retry
            // and for later tests.
            Url.baseUrl = online
        }
        // a tap on the footer asks for the page again
        list.mBinding.recyclerView.scrollToPosition(10)
        AccountBackend.waitFor { list.mBinding.recyclerView.findViewHolderForAdapterPosition(10) != null }
        // Position 10 is one past the ten loaded rows, the load-more footer; tapping it in the
        // Fail state asks for page two again, and 11 rows show that it came back.
        list.mBinding.recyclerView.findViewHolderForAdapterPosition(10)!!.itemView.performClick()
        AccountBackend.waitFor { adapter.data.size == 11 }
    }

    @Test
    fun feedbackShorterThanTenCharactersIsNotSent() {
        // Trimmed, the text is "too short", nine characters, one under the ten the test name
        // requires.
        newFeedback("  too short   ")
        assertEquals(str(R.string.text_feedback_please_content), ShadowToast.getTextOfLatestToast())
        // A refused send makes no request to wait for, so a fixed pause gives any stray request
        // time to land before the list is checked for being empty.
        Thread.sleep(300)
        assertTrue(myFeedback().isEmpty())
    }
}
