package com.alneza.huitun.account

import com.alneza.huitun.R
import com.alneza.huitun.ui.other.AboutUsActivity
import com.alneza.huitun.ui.web.SystemWebViewActivity
import com.zt.commonlib.base.BaseApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class AboutTest {

    @Test
    fun aboutShowsTheVersionFindsNoUpdateAndOpensThePages() {
        val server = AccountBackend.start()
        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("Version:1.0.0", about.mBinding.tvVersion.text.toString())

        about.mBinding.layoutBottom.performClick()
        AccountBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(str(R.string.text_toast_no_update), ShadowToast.getTextOfLatestToast())

        about.mBinding.layoutExtra.performClick()
        var page: android.content.Intent? = null
        AccountBackend.waitFor { shadowOf(about).nextStartedActivity?.also { page = it } != null }
        assertEquals(SystemWebViewActivity::class.java.name, page!!.component!!.className)
        assertTrue(page!!.getStringExtra("url")!!.startsWith(server.url() + "page/privacy.html"))
    }
}
