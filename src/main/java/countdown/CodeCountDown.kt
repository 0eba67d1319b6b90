package countdown

import android.os.CountDownTimer
import android.widget.TextView

/**
 * The 60-second wait on a "get code" button after a code was sent: the button is disabled and
 * shows the seconds left, then gets its own text back. start again restarts the count; cancel
 * stops it at once and restores the button.
 */
class CodeCountDown(private val button: TextView, private val seconds: Int = 60) {
    private var timer: CountDownTimer? = null
    private var label: CharSequence? = null

    fun start() {
        if (timer == null) label = button.text
        timer?.cancel()
        button.isEnabled = false
        timer = object : CountDownTimer(seconds * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                button.text = "${(millisUntilFinished + 999) / 1000}s"
            }

            override fun onFinish() = restore()
        }.start()
    }

    fun cancel() {
        timer?.cancel()
        if (timer != null) restore()
    }

    private fun restore() {
        timer = null
        button.isEnabled = true
        button.text = label
    }
}
