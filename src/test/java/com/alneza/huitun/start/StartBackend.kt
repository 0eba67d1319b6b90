package com.alneza.huitun.start

import android.os.Looper
import backend.BackendServer
import com.alneza.huitun.network.Url
import com.alneza.huitun.network.api.UserApi
import com.blankj.utilcode.util.Utils
import com.zt.commonlib.ext.MmkvStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowProcess
import java.util.concurrent.TimeUnit

/** The backend stand-in in this process with the app (App, started by Robolectric) pointed at it. */
object StartBackend {
    val server: BackendServer by lazy { BackendServer.start(0) }

    fun start(): BackendServer {
        // AndroidUtilCode starts from its manifest provider, which Robolectric does not create; it
        // reads the process name from /proc/<pid>, so the app gets this JVM's pid.
        ShadowProcess.setPid(ProcessHandle.current().pid().toInt())
        Utils.init(RuntimeEnvironment.getApplication())
        Url.baseUrl = server.url(); Url.uploadUrl = server.url(); Url.webUrl = server.url()
        return server
    }

    /** Logs a user in by phone code through the app's API and keeps the session as the app does. */
    fun login(phone: String): Long = runBlocking {
        UserApi.loginCaptcha(phone, 1)
        val info = UserApi.userLogin(phone, server.loginCode(phone), "", 1)
        MmkvStore.mmkv().encode("userId", info.id.toLong())
        MmkvStore.mmkv().encode("sessionId", info.sessionId)
        info.id.toLong()
    }

    /** Runs the main looper until check holds (replies arrive on other threads). */
    fun waitFor(timeoutMs: Long = 5000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }
}
