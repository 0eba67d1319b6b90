/*
 * Robolectric tests of the splash screen's start-up paths, run against the backend that
 * StartBackend.start points the app's URLs at before each test. On a first start, the policy popup
 * refuses its confirm button until the agree row is ticked. Once ticked, it stores consent and the
 * app version code in MmkvStore and goes on to MainActivity. The popup's privacy link opens the
 * page in SystemWebViewActivity. With consent already stored, the splash shows no popup and goes
 * on either after a timer or at once through the skip button.
 */
package com.alneza.huitun.start

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.TextView
import com.alneza.huitun.R
import com.alneza.huitun.dialog.DialogPolicy
import com.alneza.huitun.ui.login.SplashActivity
import com.alneza.huitun.ui.main.MainActivity
import com.alneza.huitun.ui.web.SystemWebViewActivity
import com.blankj.utilcode.util.AppUtils
import com.zt.commonlib.ext.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Before
    fun setUp() {
        // Runs before each SplashActivity is built, so that Utils is set up and the Url bases
        // point at the test server by the time the activity starts.
        StartBackend.start()
    }

    @Test
    fun firstStartShowsThePolicyAndAgreeingStoresConsentAndOpensMain() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The policy text view's grandparent is the DialogPolicy, so this shows the latest dialog
        // hosts that popup and not some other dialog.
        assertTrue(ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.tv_policy_content).parent.parent is DialogPolicy)

        // Not ticked: refused with the agree-row text, the popup stays.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_policy_sure).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().contains("I have read and agree"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        // Ticking btn_agree first is what lets the second press of btn_policy_sure through. The
        // two stored values checked next are the consent flag and the current version code.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_agree).performClick()
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(R.id.btn_policy_sure).performClick()
        assertTrue(MmkvStore.getBoolean("key_user_agreement"))
        assertEquals(AppUtils.getAppVersionCode(), MmkvStore.getInt("next_app_version_code"))
        // Moves the main looper's clock 150 ms forward, so a delayed start of MainActivity has run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun thePolicyLinksOpenTheServersPagesInTheWebScreen() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tv_policy_content)
        // getSpans returns the ClickableSpans over the whole text. The test relies on the second
        // one being the privacy link, which the /page/privacy.html check below confirms.
        val spans = (text.text as Spanned).getSpans(0, text.text.length, ClickableSpan::class.java)
        spans[1].onClick(text)  // the privacy policy
        // The started intent may only appear after a reply from another thread, so the looper runs
        // until one is queued. Peek leaves it queued for nextStartedActivity.
        StartBackend.waitFor { shadowOf(splash).peekNextStartedActivity() != null }
        val opened = shadowOf(splash).nextStartedActivity
        assertEquals(SystemWebViewActivity::class.java.name, opened.component!!.className)
        val page = opened.getStringExtra("url")!!
        // Passing page as the assertion message prints the actual URL if the path or the pfLang
        // parameter is missing.
        assertTrue(page, page.contains("/page/privacy.html?pfLang="))

        // Building the web screen from the same intent checks that it loads exactly the url extra
        // and shows the title cut down to "Privac...".
        val web = Robolectric.buildActivity(SystemWebViewActivity::class.java, opened).setup().get()
        assertEquals("Privac...", web.title.toString())
        assertEquals(page, shadowOf(web.mBinding.webview).lastLoadedUrl)
        web.mBinding.btnClose.performClick()
        assertTrue(web.isFinishing)
    }

    @Test
    fun laterStartsGoOnAfterTwoSecondsSkipAtOnceAndBackOnlyToasts() {
        // Storing consent together with the current version code makes the splash take the
        // returning-user path, so no dialog is ever shown.
        MmkvStore.putBoolean("key_user_agreement", true)
        MmkvStore.putInt("next_app_version_code", AppUtils.getAppVersionCode())
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertNull(ShadowDialog.getLatestDialog())
        // Back does not finish the splash; it only shows the toast asserted below.
        splash.onBackPressed()
        assertFalse(splash.isFinishing)
        assertEquals("再按一次返回桌面", ShadowToast.getTextOfLatestToast())
        // No activity has started after 1900 ms, but one has after 200 ms more (2100 ms in total),
        // so the timer fires between those two points.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        // A second splash shows that skip needs no looper time. The -1 default for intoFragment
        // would show the extra was missing, so 2 proves it was sent.
        val again = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        again.mBinding.btnSkip.performClick()
        val main = shadowOf(again).nextStartedActivity
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(2, main.getIntExtra("intoFragment", -1))
    }
}
