package pay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask

/**
 * Pays an order through the Alipay SDK: payInfo is the signed order string the server made. The
 * SDK call blocks, so it runs on its own thread; the result (resultStatus: 9000 paid, 8000 being
 * processed, 4000 failed, 6001 cancelled, 6002 network error; and the SDK's memo) comes back on
 * the main thread.
 */
object AliPayHelper {

    private val main = Handler(Looper.getMainLooper())

    @JvmStatic
    fun pay(activity: Activity, payInfo: String, callback: (resultStatus: Int, resultInfo: String) -> Unit) {
        Thread {
            val result = PayTask(activity).payV2(payInfo, true)
            val status = result["resultStatus"]?.toIntOrNull() ?: 4000
            val info = result["memo"].orEmpty()
            main.post { if (!activity.isFinishing) callback(status, info) }
        }.start()
    }
}
