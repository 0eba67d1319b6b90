package com.alneza.huitun.network

import com.alneza.huitun.network.api.CommonApi
import com.zt.commonlib.network.UploadError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Uploads local files to the server one after another and hands back the URLs it keeps them
 * under, in the order given. Callbacks run on the main thread: onProgress after each file with
 * (done, total), then onSuccess with every URL, or onError with the first failure (the files after
 * it are not sent).
 */
class UploadFileManager private constructor() {

    private val scope = MainScope()

    /** Images: each path goes to the image upload. */
    fun uploadSequential(
        paths: List<String>,
        onSuccess: (List<String>) -> Unit,
        onError: (UploadError) -> Unit,
        onProgress: (Int, Int) -> Unit
    ) {
        scope.launch {
            val urls = ArrayList<String>()
            try {
                for (path in paths) {
                    urls.add(CommonApi.uploadImage(path).url)
                    onProgress(urls.size, paths.size)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                onError(UploadError(e))
                return@launch
            }
            onSuccess(urls)
        }
    }

    companion object {
        private val instance by lazy { UploadFileManager() }

        @JvmStatic
        fun get(): UploadFileManager = instance
    }
}
