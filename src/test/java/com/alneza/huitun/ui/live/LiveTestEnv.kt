/*
 * Prepares the app for tests that talk to the in-process BackendServer. start must run first: it
 * initialises MMKV, the HTTP manager and LitePal, points the app's three URLs at the server, and
 * logs in by captcha, keeping the user id and session in MMKV. room and audioItem then create data
 * through the app's own DrawStyleApi and CommonApi calls. audioItem uploads a WAV built by
 * wavFile, and waitUntil and pickerReady drive the Robolectric main looper.
 */
package com.alneza.huitun.ui.live

import android.os.Looper
import backend.BackendServer
import com.alibaba.fastjson.JSON
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.network.RxHttpManager
import com.alneza.huitun.network.Url
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.DrawStyleApi
import com.tencent.mmkv.MMKV
import com.zt.commonlib.ext.MmkvStore
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertTrue
import org.litepal.LitePal
import com.luck.picture.lib.utils.DoubleUtils
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The backend stand-in started in-process, the app pointed at it, and a user logged in. */
object LiveTestEnv {

    fun start(): BackendServer {
        val app = RuntimeEnvironment.getApplication()
        MMKV.initialize(app)
        // Port 0 lets the server take a free port, and url() carries that port.
        val server = BackendServer.start(0)
        Url.baseUrl = server.url()
        Url.uploadUrl = server.url()
        Url.webUrl = server.url()
        RxHttpManager.INSTANCE.init(app)
        LitePal.initialize(app)
        // As App does: lists pull to refresh with the material header.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        // A plain OkHttpClient, outside the app's HTTP stack, makes the two login calls; a
        // response without a body fails on the !!.
        val http = OkHttpClient()
        fun call(path: String) = JSON.parseObject(
            http.newCall(Request.Builder().url(server.url() + path).build()).execute().body!!.string()
        )
        call("api/Login_loginCaptcha?userName=13800138000&userNameType=1")
        // The captcha that the previous call requested is read straight from the server by phone
        // number.
        val login = call("api/Login_capLogin?userName=13800138000&captcha=" + server.loginCode("13800138000")).getJSONObject("data")
        MmkvStore.mmkv().encode("userId", login.getLongValue("id"))
        MmkvStore.mmkv().encode("sessionId", login.getString("sessionId"))
        return server
    }

    /** Runs the main looper (and its clock) until condition holds. */
    fun waitUntil(timeoutMs: Long = 15000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            // Advances the looper's clock by 50 ms so that delayed main-thread work runs, while
            // the sleep below gives background threads real time.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(5)
        }
        ShadowLooper.shadowMainLooper().idle()
    }

    /** A room with its digital human, made through the app's API. */
    fun room(name: String): LiveResourceBean = runBlocking {
        // first() throws on an empty list, and !! throws on a null first entry.
        val avatar = DrawStyleApi.getDrawStyleList(1, null, 2011, null, null).first()!!
        DrawStyleApi.createSoundLiveItem(null, 501, name, 1, avatarDrawStyleId = avatar.drawStyleId).also {
            it.avatarDrawStyleBean = avatar
        }
    }

    /** An audio item of the room: a spoken-like WAV of seconds, uploaded, then added. */
    fun audioItem(room: LiveResourceBean, name: String, seconds: Double): LiveResourceBean = runBlocking {
        val url = CommonApi.uploadAudio(wavFile(name, seconds).absolutePath).url
        // An audio item is created with type 2 under the room's id, whereas the room itself used
        // type 1 and no parent.
        DrawStyleApi.createSoundLiveItem(room.soundLiveItemId, 501, name, 2, url)
    }

    fun wavFile(name: String, seconds: Double): File {
        val rate = 8000
        // The rate is 8000 samples a second, truncated: 2.5 s gives 20000 samples, 40000 data
        // bytes and a 40044-byte file.
        val count = (rate * seconds).toInt()
        val b = ByteBuffer.allocate(44 + count * 2).order(ByteOrder.LITTLE_ENDIAN)
        // Writes a 44-byte PCM WAV header: mono, 16 bits, byte rate of rate*2, block align 2, and
        // a RIFF size of 36 plus the data length.
        b.put("RIFF".toByteArray()).putInt(36 + count * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(rate).putInt(rate * 2).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(count * 2)
        // A sine stepping 0.2 radians per sample is scaled by 8000 and by a slow |sin(i/800)|
        // envelope, so it swells and fades and stays within the short range.
        for (i in 0 until count) b.putShort((Math.sin(i * 0.2) * 8000 * Math.abs(Math.sin(i / 800.0))).toInt().toShort())
        // The file goes to the cache under its name, so a repeated name overwrites the earlier
        // file.
        return File(RuntimeEnvironment.getApplication().cacheDir, name).apply { writeBytes(b.array()) }
    }

    fun mainLooper(): Looper = Looper.getMainLooper()

    /** The picker ignores a tap within 600 ms of its last one (kept across tests) or of the start. */
    fun pickerReady() {
        // lastClickTime is static, hence the null receiver.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
    }
}
