/*
 * Hands an Alipay order string to the Alipay SDK (com.alipay.sdk.app.PayTask; in this build the
 * stand-in under stubs/, which never reports paid) and reports its result status the way Alipay
 * does: 9000 paid, 8000 being processed, 4000 failed, 6001 cancelled, 6002 network error.
 */
package pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * The SDK call blocks, so it runs on its own thread; the result (status and the SDK's memo) comes
 * back on the main thread, unless the activity is finishing by then.
 */
object AliPayHelper {

    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun pay(activity: Activity, payInfo: String?, callback: (resultStatus: Int, resultInfo: String) -> Unit) {
        Thread {
            val result = PayTask(activity).payV2(payInfo.orEmpty(), true)
            val status = result["resultStatus"]?.toIntOrNull() ?: 4000
            val info = result["memo"].orEmpty()
            main.post { if (!activity.isFinishing) callback(status, info) }
        }.start()
    }
}
