@file:JvmName("CachePaths")

package storage

import com.zt.commonlib.base.BaseApplication
import java.io.File
import java.security.MessageDigest

/*
 * Where the app keeps its local copy of a downloaded image or video: a file in the app's directory
 * (images/, videos/ or audio/) named after the URL, so the same URL always maps to the same file and a
 * copy fetched once is found again. The URL's extension is kept when it has one.
 */

fun buildImagePath(url: String?): String = cachePath("images", url, "jpg")

fun buildVideoPath(url: String?): String = cachePath("videos", url, "mp4")

fun buildAudioPath(url: String?): String = cachePath("audio", url, "mp3")

private fun cachePath(folder: String, url: String?, defaultExtension: String): String {
    val dir = File(StoragePaths.getAppDir(BaseApplication.getContext()), folder)
    dir.mkdirs()
    val source = url.orEmpty()
    val name = source.substringBefore('?').substringAfterLast('/')
    val extension = name.substringAfterLast('.', "").takeIf { it.isNotEmpty() && it.length <= 5 } ?: defaultExtension
    val digest = MessageDigest.getInstance("MD5").digest(source.toByteArray())
    return File(dir, digest.joinToString("") { "%02x".format(it) } + "." + extension).absolutePath
}
