/*
 * Tells the RxHttp download where to write the response body. openOutputStream is called with the
 * response and returns the stream paired with the Uri that the download hands back when it
 * finishes.
 */
package download

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.Response
import rxhttp.wrapper.callback.OutputStreamFactory
import rxhttp.wrapper.entity.OutputStreamWrapper

/**
 * Saves a downloaded video into the shared Movies folder under fileName (MediaStore on Android 10
 * and later, a file there before) and gives back its Uri.
 */
class DownloadRequest(private val context: Context, private val fileName: String) : OutputStreamFactory<Uri>() {

    override fun openOutputStream(response: Response): OutputStreamWrapper<Uri> {
        val resolver = context.contentResolver
        // On Android 10 (Q) and later, a MediaStore row is inserted and written through the
        // resolver instead of a file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val values = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
            }
            // A null insert becomes an IOException, so the download fails instead of writing
            // nowhere.
            val uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
                ?: throw IOException("cannot create $fileName in Movies")
            val os = resolver.openOutputStream(uri) ?: throw IOException("cannot write $uri")
            return OutputStreamWrapper(uri, os)
        }
        // If the directory cannot be made, FileOutputStream throws and the download fails; mkdirs'
        // result itself is not needed.
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).apply { mkdirs() }
        val file = File(dir, fileName)
        return OutputStreamWrapper(Uri.fromFile(file), FileOutputStream(file))
    }
}
