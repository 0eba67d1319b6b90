package media.picker

import android.content.Context
import androidx.appcompat.app.AlertDialog
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Asks a yes/no question in a dialog and suspends until it is answered: true only when the
 * confirm button is pressed; the cancel button, back or a touch outside give false.
 */
object ConfirmDialogHelper {

    suspend fun confirm(
        context: Context,
        title: String,
        message: String,
        cancelText: String,
        confirmText: String
    ): Boolean = suspendCancellableCoroutine { continuation ->
        val dialog = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(cancelText, null)
            .setPositiveButton(confirmText) { _, _ ->
                if (continuation.isActive) continuation.resume(true)
            }
            .setOnDismissListener {
                if (continuation.isActive) continuation.resume(false)
            }
            .show()
        continuation.invokeOnCancellation { dialog.dismiss() }
    }
}
