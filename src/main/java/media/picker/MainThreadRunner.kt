package media.picker

import android.os.Handler
import android.os.Looper

/**
 * Runs UI work on the main thread: run does it at once when already there, post always queues it.
 */
object MainThreadRunner {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun run(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            mainHandler.post { block() }
        }
    }

    @JvmStatic
    fun post(block: () -> Unit) {
        mainHandler.post { block() }
    }
}
