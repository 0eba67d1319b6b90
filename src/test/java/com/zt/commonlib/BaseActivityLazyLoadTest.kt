/*
 * Checks BaseActivity's lazy hooks with a subclass that only counts them: lazyLoadData runs on the
 * first resume alone, and lazyResumeData runs on every later resume, whether after a pause or
 * after a full stop and restart.
 */
package com.zt.commonlib

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BaseActivityLazyLoadTest {

    class CountingActivity : BaseActivity<NoViewModel, ViewDataBinding>() {
        var loads = 0
        var resumes = 0

        /**
         * A framework layout, so the test needs no app resources.
         */
        override fun layoutId(): Int = android.R.layout.simple_list_item_1
        override fun initView(savedInstanceState: Bundle?) {}
        override fun initListener(savedInstanceState: Bundle?) {}
        override fun initData(savedInstanceState: Bundle?) {}
        override fun lazyLoadData() {
            loads++
        }

        override fun lazyResumeData() {
            resumes++
        }
    }

    @Test
    fun loadsOnceOnTheFirstResumeAndRefreshesOnLaterOnes() {
        val controller = Robolectric.buildActivity(CountingActivity::class.java).setup()
        val activity = controller.get()
        assertEquals(1, activity.loads)
        // The first resume counts as the load, not as a resume.
        assertEquals(0, activity.resumes)

        controller.pause().resume()
        controller.pause().stop().restart().start().resume()
        assertEquals(1, activity.loads)
        // Two later resumes, one for each lifecycle path above.
        assertEquals(2, activity.resumes)
    }
}
