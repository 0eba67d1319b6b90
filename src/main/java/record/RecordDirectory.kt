/*
 * Where voice recordings are written. The main screen sets path once at start; until then (or
 * when that folder can't be made) recordings go to the app's cache folder "Record".
 */
package record

import android.content.Context
import java.io.File

class RecordDirectory private constructor() {
    var path: String? = null

    /** The folder for new recordings, made if missing. */
    fun dir(context: Context): File {
        path?.let { File(it) }?.let { if (it.isDirectory || it.mkdirs()) return it }
        return File(context.cacheDir, "Record").apply { mkdirs() }
    }

    companion object {
        private val INSTANCE = RecordDirectory()

        @JvmStatic
        fun instance(): RecordDirectory = INSTANCE
    }
}
