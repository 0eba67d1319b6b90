package files

import android.content.Context
import java.io.File

/** New files the app writes (a video's cover frame before it is uploaded). */
object FilePathHelper {

    /** A path for a new JPEG in the app's cache, not used by any file yet. */
    @JvmStatic
    fun createImagePath(context: Context): String {
        val dir = File(context.cacheDir, "images")
        dir.mkdirs()
        return File.createTempFile("img_", ".jpg", dir).absolutePath
    }
}
