/*
 * Holds the shared setup for this package's Robolectric tests. startAndLogIn starts a
 * BackendServer, points the app's Url settings and RxHttpManager at it, and logs a user in by
 * phone code. It then stores the returned user id and session in MmkvStore. server is one lateinit
 * field, so startAndLogIn must run before any helper or teardown touches it. The other helpers
 * poll while driving the main looper, find and click views in the latest dialog, build a trained
 * digital human, and write small WAV and PNG files for uploads.
 */
package com.alneza.huitun.digital

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import backend.TestPayments
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.digital.viewmodel.PelraLixListViewModel
import com.alneza.huitun.network.RxHttpManager
import com.alneza.huitun.network.Url
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.ext.MmkvStore
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** The backend stand-in started in-process, the app's network set up against it, and a logged-in user. */
object DigitalTestSupport {
    /**
     * Replaced on every startAndLogIn call; the helpers and the tests' tearDown use whichever
     * server was started last.
     */
    lateinit var server: BackendServer

    fun startAndLogIn(phone: String = "13800138000"): Application {
        val app = RuntimeEnvironment.getApplication()
        // As the app's App does: pull-to-refresh needs a header to run its refresh.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> MaterialHeader(context) }
        server = BackendServer.start(0)
        // All three base URLs point at the one server, so uploads and web addresses resolve
        // against it as well.
        Url.baseUrl = server.url()
        Url.uploadUrl = server.url()
        Url.webUrl = server.url()
        RxHttpManager.INSTANCE.init(app)
        runBlocking {
            // Requesting the captcha makes the server issue a code for this phone, which
            // server.loginCode then reads back for userLogin.
            UserApi.loginCaptcha(phone, 1)
            val login = UserApi.userLogin(phone, server.loginCode(phone), "", 1)
            // The user id is stored through encode and the session through putString.
            MmkvStore.mmkv().encode("userId", login.id)
            MmkvStore.putString("sessionId", login.sessionId)
        }
        return app
    }

    /** A digital human uploaded, paid for (by the test) and trained, as the list view model gives it. */
    fun trainedDigitalHuman(app: Application, paid: Boolean = true): ArtisticDetailBean {
        val id = runBlocking {
            val video = CommonApi.uploadVideo(File(app.cacheDir, "v.mp4").apply { writeBytes(ByteArray(5000) { it.toByte() }) }.path)
            CommonApi.uploadImage(DigitalTestSupport.pngFile(app.cacheDir, "cover.png").path)
            // Creates the work from the uploaded video's URL with type 2031 and returns its
            // drawWorkId. The cover upload's result is not passed on.
            DrawStyleApi.createAvatarVideoModelDrawWork(null, "Anna", video.url, 2031)!!.drawWorkId
        }
        // When unpaid, the work is returned as the API lists it, without payment or the training
        // wait.
        if (!paid) return runBlocking { DrawStyleApi.getMyAvatarVideoModelDrawWorkList(1, 0) }!!.first { it.drawWorkId == id }
        // Payment is recorded on the server directly rather than through a payment screen.
        TestPayments.markPaid(server, id)
        val list = PelraLixListViewModel()
        list.getMyPelraLixList(1, 0)
        // The work is read from row 1 of the view model's list; status 100 must be seen before the
        // pause.
        waitUntil { list.pelraLixListLiveData.value?.getOrNull(1)?.workResultStatus == 100 }
        // A real pause of 1.1 s before refetching. Afterwards waitUntil polls until the same row
        // reports status 200.
        Thread.sleep(1100)
        list.getMyPelraLixList(1, 0)
        waitUntil { list.pelraLixListLiveData.value?.getOrNull(1)?.workResultStatus == 200 }
        return list.pelraLixListLiveData.value!![1]
    }

    /** Runs the main looper (and its clock, 100 ms a step) until the condition holds. */
    fun waitUntil(seconds: Long = 15, condition: () -> Boolean) {
        // The deadline is wall-clock time. The looper clock moves separately by 100 ms a round,
        // and each round also sleeps 20 ms. With the default 15 s, up to about 750 rounds fit, so
        // the looper clock can run about 75 s ahead.
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The condition is checked only after idling, so even a condition that already holds
            // costs one 100 ms step.
            if (condition()) return
            // The real sleep lets background threads, such as network calls, run and post their
            // results.
            Thread.sleep(20)
        }
        // fail throws, so a caller never continues past a condition that did not hold.
        fail("condition not met in $seconds s")
    }

    /** Pulls the list to refresh once the layout has settled from its last refresh. */
    fun pullToRefresh(layout: SmartRefreshLayout) {
        // Waits for RefreshState.None so that autoRefresh starts from an idle layout.
        waitUntil { layout.state == com.scwang.smart.refresh.layout.constant.RefreshState.None }
        layout.autoRefresh()
    }

    /** Clicks the view showing this text in the dialog opened last. */
    fun clickInLatestDialog(text: CharSequence) {
        // Assigned inside the polling lambda on each round; it is read after the wait succeeds.
        var view: View? = null
        waitUntil(5) {
            val root = ShadowDialog.getLatestDialog()?.window?.decorView
            // Matches any shown TextView whose text equals the label, so buttons match too; the
            // first match depth-first wins.
            view = root?.let { find(it) { v -> v is TextView && v.isShown && v.text.toString() == text.toString() } }
            view != null
        }
        view!!.performClick()
        // Runs what the click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pre-order depth-first search: the view itself is tested first, then each child subtree in
     * order. Returns null if nothing matches.
     */
    fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /** A mono 16-bit 8 kHz WAV: a tone when loud, silence otherwise. */
    fun wavFile(dir: File, name: String, loud: Boolean, hz: Int = 220): File {
        // One second of mono audio at 8 kHz.
        val samples = 8000
        // A 44-byte header plus 2 bytes per sample: 44 + 16000 = 16044 bytes, all little-endian.
        val out = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN)
        // The RIFF size is the file length minus 8, which is 36 + 16000. The fmt chunk is 16
        // bytes: PCM format 1, one channel, 8000 Hz, a byte rate of 16000 (8000 × 2), block align
        // 2 and 16 bits.
        out.put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray()).putInt(16)
            .putShort(1).putShort(1).putInt(8000).putInt(16000).putShort(2).putShort(16)
            .put("data".toByteArray()).putInt(samples * 2)
        // Each sample is 12000·sin(2π·hz·i/8000); at 220 Hz, i = 10 gives about 12000·sin(1.73),
        // or roughly 11900.
        for (i in 0 until samples) out.putShort(if (loud) (12000 * Math.sin(2 * Math.PI * hz * i / 8000)).toInt().toShort() else 0)
        return File(dir, name).apply { writeBytes(out.array()) }
    }

    /** A small PNG picture. */
    fun pngFile(dir: File, name: String): File {
        // A 64×64 bitmap filled with one opaque colour and written losslessly as PNG at quality
        // 100.
        val bitmap = android.graphics.Bitmap.createBitmap(64, 64, android.graphics.Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(0xFF3366CC.toInt())
        return File(dir, name).apply { outputStream().use { bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) } }
    }
}
