package com.zt.commonlib

import android.os.Looper
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.network.UploadError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import rxhttp.wrapper.exception.ParseException

@RunWith(RobolectricTestRunner::class)
class ViewModelRequestTest {

    /** Loads a page the way the app's list view models do. */
    class PageViewModel : BaseViewModel() {
        var failure: UploadError? = null
        var completed = false

        fun loadPage(page: Int) {
            launchRequest({
                throw ParseException("-1", "page $page: no more data", null)
            }, onError = {
                failure = it
            }, onComplete = {
                completed = true
            }, isShowDialog = false)
        }
    }

    @Test
    fun aFailedRequestReachesTheErrorBlockWithItsCodeAndMessage() {
        val viewModel = PageViewModel()
        viewModel.loadPage(3)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(-1, viewModel.failure!!.code)
        assertEquals("page 3: no more data", viewModel.failure!!.message)
        assertTrue(viewModel.completed)
    }
}
