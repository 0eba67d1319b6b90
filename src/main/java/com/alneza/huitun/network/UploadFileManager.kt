package com.alneza.huitun.network

import com.alneza.huitun.network.api.CommonApi
import com.zt.commonlib.network.UploadError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Uploads the files the screens pick (images, audio, a video with its cover) one after the other
 * and gives back the URLs the server keeps them under, in the order of the paths. Progress is
 * (files done, files in all) after each file; the first failure stops the rest and goes to onError.
 * The callbacks run on the main thread.
 */
class UploadFileManager private constructor() {

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    fun uploadSequential(
        filePaths: List<String>,
        onSuccess: (List<String>) -> Unit,
        onError: (UploadError) -> Unit,
        onProgress: (Int, Int) -> Unit = { _, _ -> }
    ): Job = uploadAll(filePaths, onSuccess, onError, onProgress) { CommonApi.uploadImage(it) }

    fun uploadMusicList(
        filePaths: List<String>,
        onSuccess: (List<String>) -> Unit,
        onError: (UploadError) -> Unit,
        onProgress: (Int, Int) -> Unit = { _, _ -> }
    ): Job = uploadAll(filePaths, onSuccess, onError, onProgress) { CommonApi.uploadAudio(it) }

    /** The video first, then its cover image: onSuccess(videoUrl, coverUrl). */
    fun uploadVideo(
        videoPath: String,
        coverPath: String,
        onSuccess: (String, String) -> Unit,
        onError: (UploadError) -> Unit,
        onProgress: (Int, Int) -> Unit = { _, _ -> }
    ): Job = scope.launch {
        try {
            val videoUrl = CommonApi.uploadVideo(videoPath).url
            onProgress(1, 2)
            val coverUrl = CommonApi.uploadImage(coverPath).url
            onProgress(2, 2)
            onSuccess(videoUrl, coverUrl)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            onError(UploadError(e))
        }
    }

    private fun uploadAll(
        filePaths: List<String>,
        onSuccess: (List<String>) -> Unit,
        onError: (UploadError) -> Unit,
        onProgress: (Int, Int) -> Unit,
        upload: suspend (String) -> ResourceUrl
    ): Job = scope.launch {
        val urls = ArrayList<String>()
        try {
            for (path in filePaths) {
                urls.add(upload(path).url)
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

    companion object {
        private val instance by lazy { UploadFileManager() }

        @JvmStatic
        fun get(): UploadFileManager = instance
    }
}
