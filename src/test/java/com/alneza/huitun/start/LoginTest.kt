/*
 * Tests LoginActivity's three login tabs against StartBackend's server. Each test reads the issued
 * code, or the image captcha answer, from the server and types it in. Success is judged the same
 * way for all three tabs: the session and user id land in MmkvStore, and after the success message
 * closes, MainActivity is started and the login screen finishes. A fourth test checks that an
 * empty phone or an unticked agreement shows a toast and issues no code.
 */
package com.alneza.huitun.start

import android.os.Looper
import com.alneza.huitun.ui.login.LoginActivity
import com.alneza.huitun.ui.main.MainActivity
import com.zt.commonlib.ext.MmkvStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Started when the class is instantiated; JUnit creates a new instance for each test method,
     * so each test gets its own server.
     */
    private val server = StartBackend.start()

    private lateinit var login: LoginActivity

    @Before
    fun openLogin() {
        login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // phone, e-mail (the OEM flag allows it), password
        StartBackend.waitFor { login.mBinding.tabLayout.childCount == 3 }
    }

    /** The session is kept and, when the success message closes, Main opens. */
    private fun assertLoggedInAndMainOpens() {
        // Login finishes asynchronously; a stored session is the first sign of success.
        StartBackend.waitFor { !MmkvStore.getString("sessionId").isNullOrEmpty() }
        assertTrue(MmkvStore.getLong("userId") > 0)
        // Advances the looper 2.1 s so the success message closes and Main is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100))
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)
    }

    @Test
    fun phoneAndSmsCode() {
        login.mBinding.etPhone.setText("13900000001")
        // Ticks the agreement before asking for a code.
        login.mBinding.ivAgree.performClick()
        login.mBinding.btnGetCode.performClick()
        StartBackend.waitFor { server.loginCode("13900000001") != null }
        // The disabled button shows that the request was accepted.
        StartBackend.waitFor { !login.mBinding.btnGetCode.isEnabled }
        login.mBinding.etCode.setText(server.loginCode("13900000001"))
        login.mBinding.btnLogin.performClick()
        assertLoggedInAndMainOpens()
    }

    @Test
    fun emailAndCode() {
        // Tab 1 switches to the e-mail form.
        login.mBinding.tabLayout.getChildAt(1).performClick()
        assertEquals(android.view.View.VISIBLE, login.mBinding.llLoginEmail.visibility)
        login.mBinding.etEmail.setText("ann@mail.example")
        login.mBinding.ivAgree.performClick()
        login.mBinding.btnGetCodeEmail.performClick()
        StartBackend.waitFor { server.loginCode("ann@mail.example") != null }
        login.mBinding.etEmailCode.setText(server.loginCode("ann@mail.example"))
        login.mBinding.btnLogin.performClick()
        assertLoggedInAndMainOpens()
    }

    @Test
    fun accountPasswordAndImageCode() {
        // Tab 2 is account and password; its image captcha loads once the tab is shown.
        login.mBinding.tabLayout.getChildAt(2).performClick()
        assertEquals(android.view.View.VISIBLE, login.mBinding.llLoginAccount.visibility)
        StartBackend.waitFor { login.viewModel.captchaImage.value != null }
        val token = login.viewModel.captchaImage.value!!.imageCaptchaToken
        login.mBinding.etAccount.setText("demo")
        login.mBinding.etAccountPassword.setText("demo1234")
        // The server maps the captcha token to the answer it expects.
        login.mBinding.etPicCode.setText(server.imageCaptchaCode(token))
        login.mBinding.ivAgree.performClick()
        login.mBinding.btnLogin.performClick()
        assertLoggedInAndMainOpens()
    }

    @Test
    fun emptyPhoneOrUntickedAgreementIsRefusedWithoutARequest() {
        // Agreement ticked and phone left empty, so the empty-phone toast is expected.
        login.mBinding.ivAgree.performClick()
        login.mBinding.btnGetCode.performClick()
        assertEquals("Enter your phone number", ShadowToast.getTextOfLatestToast())

        login.mBinding.ivAgree.performClick()  // untick
        login.mBinding.etPhone.setText("13900000002")
        login.mBinding.btnGetCode.performClick()
        assertEquals(
            "Please tick the box to agree to the User Agreement and the Privacy Policy",
            ShadowToast.getTextOfLatestToast()
        )
        // Gives a wrongly sent request time to reach the server before checking that no code was
        // issued.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(server.loginCode("13900000002"))
        // The button is still enabled, so no countdown was started.
        assertTrue(login.mBinding.btnGetCode.isEnabled)
    }
}
