/*
 * The app's short toast. Callable from any thread: off the main thread the toast is posted to it.
 * Null or empty text shows nothing.
 */
package toast

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.zt.commonlib.base.BaseApplication

object ToastUtil {
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun show(text: CharSequence?) {
        if (text.isNullOrEmpty()) {
            return
        }
        val context = BaseApplication.getContext() ?: return
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
        } else {
            mainHandler.post { Toast.makeText(context, text, Toast.LENGTH_SHORT).show() }
        }
    }
}
