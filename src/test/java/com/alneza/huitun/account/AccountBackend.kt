package com.alneza.huitun.account

import android.app.Application
import android.os.Looper
import backend.BackendServer
import com.alneza.huitun.network.RxHttpManager
import com.alneza.huitun.network.Url
import com.alneza.huitun.network.api.UserApi
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.zt.commonlib.ext.MmkvStore
import kotlinx.coroutines.runBlocking
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The backend stand-in in this process, the app's HTTP stack pointed at it, and a logged-in user. */
object AccountBackend {
    val server: BackendServer by lazy { BackendServer.start(0) }

    fun start(): BackendServer {
        Url.baseUrl = server.url(); Url.uploadUrl = server.url(); Url.webUrl = server.url()
        val app = RuntimeEnvironment.getApplication() as Application
        MMKV.initialize(app)
        // as App does (App comes with the start branch)
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        RxHttpManager.INSTANCE.init(app)
        return server
    }

    /** Logs a new user in by phone code through the app's API and keeps the session as the app does. */
    fun login(phone: String): Long = runBlocking {
        UserApi.loginCaptcha(phone, 1)
        val info = UserApi.userLogin(phone, server.loginCode(phone), "", 1)
        MmkvStore.mmkv().encode("userId", info.id.toLong())
        MmkvStore.mmkv().encode("sessionId", info.sessionId)
        info.id.toLong()
    }

    /** Runs the main looper until check holds (requests finish on other threads). */
    fun waitFor(timeoutMs: Long = 20000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }
}

/** Taps the row at index of the first list under root, as a user would. */
fun clickRow(root: android.view.View, index: Int) {
    val list = findList(root) ?: error("no list")
    AccountBackend.waitFor { list.findViewHolderForAdapterPosition(index) != null }
    list.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
}

fun findList(view: android.view.View): androidx.recyclerview.widget.RecyclerView? {
    if (view is androidx.recyclerview.widget.RecyclerView) return view
    if (view is android.view.ViewGroup) {
        for (i in 0 until view.childCount) findList(view.getChildAt(i))?.let { return it }
    }
    return null
}

/** The root of the newest showing dialog that holds a list (a popup list, a picker). */
fun shownListDialog(): android.view.View {
    var root: android.view.View? = null
    AccountBackend.waitFor {
        root = org.robolectric.shadows.ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && findList(it.window!!.decorView) != null }
            ?.window?.decorView
        root != null
    }
    return root!!
}

/** The app's text for a string resource. */
fun str(id: Int, vararg args: Any): String =
    org.robolectric.RuntimeEnvironment.getApplication().getString(id, *args)
