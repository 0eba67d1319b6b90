package cache

import android.content.Context
import java.io.File
import java.util.Locale

/**
 * The size of the app's caches (internal and external cache folders) and its display form.
 */
object CacheUtils {

    @JvmStatic
    fun getCacheSize(context: Context): Long =
        listOfNotNull(context.cacheDir, context.externalCacheDir).sumOf { sizeOf(it) }

    private fun sizeOf(file: File): Long =
        if (file.isDirectory) file.listFiles()?.sumOf { sizeOf(it) } ?: 0L else file.length()

    /** 0B, 12.0KB, 3.4MB, 1.20GB. */
    @JvmStatic
    fun formatSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> String.format(Locale.US, "%.1fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024)
        else -> String.format(Locale.US, "%.2fGB", size / 1024.0 / 1024 / 1024)
    }
}
