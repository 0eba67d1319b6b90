/*
 * Downloads a video from a URL into memory and writes it into the shared video collection through
 * MediaStore. downloadAndSaveVideo runs on the IO dispatcher, reads the whole response body, then
 * hands the bytes to saveToMediaStore. saveToMediaStore inserts a new row and writes the bytes
 * into it. Both methods turn any exception into a false result instead of throwing.
 */
package app.video

import android.content.ContentValues
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.core.content.ContextCompat
import java.net.URL

/**
 * 视频下载管理类
 */
class VideoDownloader(private val context: Context) {

    /**
     * 检查是否有存储权限
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10+ 使用分区存储，不需要WRITE_EXTERNAL_STORAGE权限
            true
        } else {
            // Android 9及以下需要检查WRITE_EXTERNAL_STORAGE权限
            ContextCompat.checkSelfPermission(
                context,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * 下载视频并保存到相册
     * @param videoUrl 视频链接
     * @param displayName 保存的文件名
     * @return 是否下载并保存成功
     */
    suspend fun downloadAndSaveVideo(videoUrl: String, displayName: String): Boolean =
        withContext(Dispatchers.IO) {
            try {
                // 下载视频数据
                val url = URL(videoUrl)
                val connection = url.openConnection()
                connection.connect()

                val inputStream = connection.getInputStream()
                // The whole body is buffered in one byte array, so the video size is bounded by
                // available heap.
                val data = inputStream.use { it.readBytes() }

                // 使用MediaStore API保存到系统相册
                saveToMediaStore(data, displayName)

            } catch (e: Exception) {
                // A malformed URL, a network error or a failure while saving all end here and
                // yield false.
                e.printStackTrace()
                false
            }
        }


    /**
     * 使用MediaStore API保存视频到系统相册
     * @param data 视频数据
     * @param fileName 文件名
     * @return 是否保存成功
     */
    private fun saveToMediaStore(data: ByteArray, fileName: String): Boolean {
        return try {
            // DATE_ADDED is stored in seconds and DATE_TAKEN in milliseconds, so only the first is
            // divided: 5123 ms gives 5. The MIME type is always video/mp4, whatever the downloaded
            // content is.
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, fileName)
                put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
                put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())

                // Android 10+需要设置RELATIVE_PATH
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Places the entry under the shared Movies directory.
                    put(MediaStore.Video.Media.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
                }
            }

            val contentResolver = context.contentResolver

            val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)

            // A null Uri from insert yields false; otherwise the bytes are written, use closes the
            // stream, and the result is true.
            uri?.let { videoUri ->
                contentResolver.openOutputStream(videoUri)?.use { outputStream ->
                    outputStream.write(data)
                }
                true
            } ?: false

        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
