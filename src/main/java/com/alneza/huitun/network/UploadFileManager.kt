/*
 * Uploads local files to the upload server through CommonApi and reports back on the main thread:
 * pictures one after another (progress after each, all URLs in order at the end), or a video
 * followed by its cover picture. The first failure stops the run and reaches onError; nothing
 * else is reported after it.
 */
package com.alneza.huitun.network

import com.alneza.huitun.network.api.CommonApi
import com.zt.commonlib.network.UploadError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UploadFileManager private constructor() {

    private val scope = MainScope()

    companion object {
        private val instance by lazy { UploadFileManager() }

        @JvmStatic
        fun get(): UploadFileManager = instance
    }

    /**
     * Uploads the pictures in order; onProgress gets (uploaded, total) after each one and
     * onSuccess the URLs, index i for filePaths[i].
     */
    fun uploadSequential(
        filePaths: List<String>,
        onSuccess: (List<String>) -> Unit,
        onError: (UploadError) -> Unit,
        onProgress: (Int, Int) -> Unit
    ): Job = scope.launch {
        val urls = ArrayList<String>()
        try {
            for (path in filePaths) {
                urls.add(CommonApi.uploadImage(path).url)
                onProgress(urls.size, filePaths.size)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(UploadError(e))
            return@launch
        }
        onSuccess(urls)
    }

    /**
     * Uploads the video, then its cover picture; onProgress gets (1, 2) once the video is up and
     * onSuccess (videoUrl, coverUrl) at the end.
     */
    fun uploadVideo(
        videoPath: String,
        coverPath: String,
        onSuccess: (String, String) -> Unit,
        onError: (UploadError) -> Unit,
        onProgress: (Int, Int) -> Unit
    ): Job = scope.launch {
        val videoUrl: String
        val coverUrl: String
        try {
            videoUrl = CommonApi.uploadVideo(videoPath).url
            onProgress(1, 2)
            coverUrl = CommonApi.uploadImage(coverPath).url
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(UploadError(e))
            return@launch
        }
        onProgress(2, 2)
        onSuccess(videoUrl, coverUrl)
    }
}
