/*
 * Exercises the app's network layer against BackendServer without using any screen. setUp starts a
 * server, points Url at it and initialises RxHttpManager but logs no one in. Any session therefore
 * comes only from what a test writes into MmkvStore. A refusal from the server surfaces as
 * rxhttp's ParseException carrying the server's code. The tests expect 0 for a wrong login code,
 * 1001 for a call without a session, and -1 for an empty page. HomeViewModel must turn that -1
 * into an empty list.
 */
package com.alneza.huitun.network

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.alneza.huitun.network.api.UserApi
import com.alneza.huitun.ui.main.viewmodel.HomeViewModel
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.ext.MmkvStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import rxhttp.wrapper.exception.ParseException
import java.util.concurrent.TimeUnit

/** The app's own network layer (RxHttpManager, ResponseParser, the api objects) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class NetworkLoginTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication() as Application  // opens the store, which Url reads when it loads
        server = BackendServer.start(0)
        // All three base URLs point at the one test server.
        Url.baseUrl = server.url(); Url.uploadUrl = server.url(); Url.webUrl = server.url()
        RxHttpManager.INSTANCE.init(app)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun aWrongCodeIsRefusedWithTheServersCodeAndMessage() {
        runBlocking { UserApi.loginCaptcha("13900000002", 1) }
        // Picks a code that cannot be the issued one: 111111 if the server issued 000000,
        // otherwise 000000.
        val wrong = if (server.loginCode("13900000002") == "000000") "111111" else "000000"
        try {
            runBlocking { UserApi.userLogin("13900000002", wrong, "", 1) }
            fail("a wrong code logged in")
        } catch (e: ParseException) {
            // errorCode is a String, so it is compared with "0" rather than the number 0.
            assertEquals("0", e.errorCode)
            assertTrue(e.message!!.isNotEmpty())
        }
        // without a session the user's own calls are refused too
        try {
            // The failed login stored no session, so this call goes out without one.
            runBlocking { UserApi.userInfo() }
            fail("a call without a session was answered")
        } catch (e: ParseException) {
            assertEquals("1001", e.errorCode)
        }
    }

    @Test
    fun anEmptyListAnswersMinusOneAndTheClientShowsItEmpty() {
        val info = runBlocking {
            UserApi.loginCaptcha("13900000003", 1)
            UserApi.userLogin("13900000003", server.loginCode("13900000003"), "", 1)
        }
        // The id is stored as a Long under userId and the session under sessionId.
        MmkvStore.mmkv().encode("userId", info.id.toLong())
        MmkvStore.mmkv().encode("sessionId", info.sessionId)
        try {
            // The new user has no works, so this page is empty and is answered with -1.
            runBlocking { UserApi.myAvatarVideoDrawWorkList(2020, 1) }
            fail("an empty page was answered as data")
        } catch (e: ParseException) {
            assertEquals("-1", e.errorCode)
        }

        val viewModel = HomeViewModel()
        viewModel.loadHomeCreations(1)
        // Polls by hand for up to 20 s of wall-clock time, advancing the looper 50 ms a round
        // until artisticList is posted.
        val end = System.currentTimeMillis() + 20000
        while (viewModel.artisticList.value == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
        }
        // Non-null and empty: the -1 answer is shown as an empty list.
        assertEquals(0, viewModel.artisticList.value!!.size)
    }
}
