package com.alneza.huitun.ui.creation

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.alneza.huitun.network.RxHttpManager
import com.alneza.huitun.network.Url
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.ext.MmkvStore
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The backend stand-in started in-process, the app pointed at it and a user logged in through the api. */
object CreationTestEnv {

    fun start(phone: String = "13800000001"): BackendServer {
        val server = BackendServer.start(0)
        Url.baseUrl = server.url()
        Url.uploadUrl = server.url()
        Url.webUrl = server.url()
        val app = RuntimeEnvironment.getApplication()
        RxHttpManager.INSTANCE.init(app)
        runBlocking {
            UserApi.loginCaptcha(phone, 1)
            val login = UserApi.userLogin(phone, server.loginCode(phone), "test", 1)
            MmkvStore.mmkv().encode("userId", login.id)
            MmkvStore.mmkv().encode("sessionId", login.sessionId)
        }
        return server
    }

    /** Runs the main looper (its clock too, for the app's delays) until done holds, for at most 15 s. */
    fun waitUntil(done: () -> Boolean) {
        val until = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (done()) return
            Thread.sleep(50)
        }
        fail("timed out")
    }
}
