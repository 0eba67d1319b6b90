package sdkinit

import android.app.Application
import android.util.Log
import com.tencent.smtt.sdk.QbSdk

/**
 * Prepares the X5 web core (Tencent TBS) that the X5 web views use, once per process. App calls it
 * only for the channels that ship it; without it the X5 views run on the system WebView.
 */
class SdkInitializer private constructor() {
    private var done = false

    @Synchronized
    fun init(app: Application) {
        if (done) return
        done = true
        QbSdk.setDownloadWithoutWifi(false)
        QbSdk.initX5Environment(app, object : QbSdk.PreInitCallback {
            override fun onCoreInitFinished() {}

            override fun onViewInitFinished(x5: Boolean) {
                Log.i("SdkInitializer", "X5 core " + if (x5) "loaded" else "not loaded, system WebView used")
            }
        })
    }

    companion object {
        @JvmStatic
        val instance by lazy { SdkInitializer() }
    }
}
