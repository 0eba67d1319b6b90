package loader

import com.alneza.huitun.network.api.CommonApi
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import storage.buildAudioPath

/**
 * Gets an audio URL ready to play: downloads it once into the app's files (the same URL maps to the
 * same file) and hands the local path to onLoaded on the main thread; if the download fails, the
 * URL itself is handed over, for the player to stream.
 */
object AudioLoader {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    @JvmStatic
    fun load(url: String, onLoaded: (String) -> Unit) {
        scope.launch {
            val local = File(buildAudioPath(url))
            val path = if (local.isFile && local.length() > 0) {
                local.absolutePath
            } else {
                runCatching {
                    local.parentFile?.mkdirs()
                    CommonApi.downLoadFile(url, local.absolutePath)
                }.getOrDefault(url)
            }
            onLoaded(path)
        }
    }
}
