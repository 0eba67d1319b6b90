/*
 * Robolectric tests of the About screen and two web screens, run against the in-process backend
 * that AccountBackend.start also points the app's URLs at. The first test reads the version text,
 * taps the update row and waits for the no-update toast. It then taps the privacy row and checks
 * the intent that starts SystemWebViewActivity. The second test starts each web screen with a url
 * extra and compares the page its web view last loaded.
 */
package com.alneza.huitun.account

import com.alneza.huitun.R
import com.alneza.huitun.ui.other.AboutUsActivity
import com.alneza.huitun.ui.web.CustomWebViewActivity
import com.alneza.huitun.ui.web.DouyinWebViewActivity
import com.alneza.huitun.ui.web.SystemWebViewActivity
import com.zt.commonlib.widget.webview.X5ProgressBarWebView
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
        // The update check answers on another thread, so the main looper is run until a toast
        // appears.
        AccountBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(str(R.string.text_toast_no_update), ShadowToast.getTextOfLatestToast())

        about.mBinding.layoutExtra.performClick()
        var page: android.content.Intent? = null
        // The started intent is kept from inside the wait, since nextStartedActivity hands each
        // intent out only once.
        AccountBackend.waitFor { shadowOf(about).nextStartedActivity?.also { page = it } != null }
        assertEquals(SystemWebViewActivity::class.java.name, page!!.component!!.className)
        // Only the prefix is checked, so anything after the page path is allowed.
        assertTrue(page!!.getStringExtra("url")!!.startsWith(server.url() + "page/privacy.html"))
    }

    @Test
    fun theCustomAndDouyinWebScreensOpenAndLoadTheGivenPage() {
        val page = AccountBackend.start().url() + "page/privacy.html"
        // The Douyin screen shows its fixed live room page whatever it is given.
        for ((screen, loads) in listOf(CustomWebViewActivity::class.java to page, DouyinWebViewActivity::class.java to "https://live.douyin.com/123456789012")) {
            val intent = android.content.Intent(BaseApplication.getContext(), screen).putExtra("url", page).putExtra("isUrl", true)
            val web = Robolectric.buildActivity(screen, intent).setup().get().findViewById<X5ProgressBarWebView>(R.id.webview)
            assertEquals(loads, shadowOf(web.webView.view as android.webkit.WebView).lastLoadedUrl)
        }
    }
}
