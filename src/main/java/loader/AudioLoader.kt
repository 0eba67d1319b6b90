package loader

import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.network.UploadError
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rxhttp.RxHttp
import rxhttp.toDownloadAwait

/**
 * Fetches an audio URL into the app's cache (cache/audio, one file per URL, kept for later plays)
 * and hands the local path to onLoaded on the main thread. A failed download shows its message.
 */
object AudioLoader {

    fun load(url: String, onLoaded: (String) -> Unit) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                val path = withContext(Dispatchers.IO) { fetch(url) }
                onLoaded(path)
            } catch (e: Throwable) {
                UploadError(e).handle()
            }
        }
    }

    private suspend fun fetch(url: String): String {
        val dir = File(BaseApplication.getContext().cacheDir, "audio").apply { mkdirs() }
        val ext = url.substringAfterLast('/').substringBefore('?').substringAfterLast('.', "mp3")
        val file = File(dir, Integer.toHexString(url.hashCode()) + "." + ext)
        if (file.length() > 0) return file.path
        return RxHttp.get(url).toDownloadAwait(file.path) {}.await()
    }
}
