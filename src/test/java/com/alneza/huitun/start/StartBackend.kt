package com.alneza.huitun.start

import backend.BackendServer
import com.alneza.huitun.account.AccountBackend
import com.alneza.huitun.network.Url
import com.blankj.utilcode.util.Utils
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowProcess

/**
 * The backend stand-in in this process with the app (App, started by Robolectric) pointed at it;
 * the server, log-in and waiting are the account tests' (AccountBackend).
 */
object StartBackend {
    val server: BackendServer get() = AccountBackend.server

    fun start(): BackendServer {
        // AndroidUtilCode starts from its manifest provider, which Robolectric does not create; it
        // reads the process name from /proc/<pid>, so the app gets this JVM's pid.
        ShadowProcess.setPid(ProcessHandle.current().pid().toInt())
        Utils.init(RuntimeEnvironment.getApplication())
        Url.baseUrl = server.url(); Url.uploadUrl = server.url(); Url.webUrl = server.url()
        return server
    }

    /** Logs a user in by phone code through the app's API and keeps the session as the app does. */
    fun login(phone: String): Long = AccountBackend.login(phone)

    /** Runs the main looper until check holds (replies arrive on other threads). */
    fun waitFor(check: () -> Boolean) = AccountBackend.waitFor(check = check)
}
