/*
 * Hands an Alipay order string to the Alipay app and reports the result status the way Alipay
 * does (9000 paid, 6001 cancelled, 4000 failed...). The Alipay client SDK is not part of this
 * build, so the order is checked and then reported as failed (4000) with the reason: nothing is
 * ever reported paid from here.
 */
package pay

import android.app.Activity
import android.os.Handler
import android.os.Looper

object AliPayHelper {
    const val RESULT_PAID = 9000
    const val RESULT_FAILED = 4000
    const val RESULT_CANCELLED = 6001

    /** result(resultStatus, memo) runs on the main thread after this call returns. */
    @JvmStatic
    fun pay(activity: Activity, payInfo: String?, result: (Int, String) -> Unit) {
        val (status, memo) = when {
            payInfo.isNullOrBlank() -> RESULT_FAILED to "Empty order"
            activity.isFinishing -> RESULT_CANCELLED to "Payment cancelled"
            else -> RESULT_FAILED to "Alipay is not available on this device"
        }
        Handler(Looper.getMainLooper()).post { result(status, memo) }
    }
}
