package com.alneza.huitun.chatdraw

import android.os.Looper
import backend.BackendServer
import com.alneza.huitun.network.RxHttpManager
import com.alneza.huitun.network.Url
import com.alneza.huitun.network.api.UserApi
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.ext.MmkvStore
import kotlinx.coroutines.runBlocking
import org.litepal.LitePal
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The backend stand-in in this process, the app pointed at it as App does, and a logged-in user. */
object ChatDrawBackend {
    val server: BackendServer by lazy { BackendServer.start(0) }
    private var phone = 13800000000L

    /** Starts (once) and points the app at the server; logs a new user in; returns the user id. */
    fun startAndLogin(): Long {
        Url.baseUrl = server.url(); Url.uploadUrl = server.url(); Url.webUrl = server.url()
        val app = BaseApplication.getInstance()
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        RxHttpManager.INSTANCE.init(app)
        LitePal.initialize(app)
        val name = (phone++).toString()
        return runBlocking {
            UserApi.loginCaptcha(name, 1)
            val info = UserApi.userLogin(name, server.loginCode(name)!!, "", 1)
            MmkvStore.mmkv().encode("userId", info.id.toLong())
            MmkvStore.mmkv().encode("sessionId", info.sessionId)
            info.id.toLong()
        }
    }

    /** Runs the main looper (its clock too) until check holds; requests finish on other threads. */
    fun waitFor(timeoutMs: Long = 20000, check: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
    }
}

/** Clicks the view showing text (or its nearest clickable parent) in the latest popup window. */
fun clickInLatestDialog(text: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val shown = ArrayList<android.view.View>()
    findText(org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView, text, shown)
    for (found in shown) {
        var view: android.view.View? = found
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? android.view.View
        if (view != null) return run { view.performClick() }
    }
    error("no \"$text\" to click")
}

private fun findText(view: android.view.View, text: String, found: MutableList<android.view.View>) {
    if (view is android.widget.TextView && view.text.toString() == text) found.add(view)
    if (view is android.view.ViewGroup) for (i in 0 until view.childCount) findText(view.getChildAt(i), text, found)
}
