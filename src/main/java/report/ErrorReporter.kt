/*
 * Where failures that the user needn't see are written down: the log, under one tag.
 */
package report

import android.util.Log

object ErrorReporter {
    private const val TAG = "ErrorReporter"

    @JvmStatic
    fun report(message: String?) {
        Log.w(TAG, message ?: "unknown error")
    }
}
