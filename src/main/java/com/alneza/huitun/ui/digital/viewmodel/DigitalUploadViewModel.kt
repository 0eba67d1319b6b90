/*
 * Validates a title and a selected video path, then submits them with a model id and price to
 * create an avatar video work, reporting input problems as toasts, request errors as error
 * messages and success through a single-event status.
 */
package com.alneza.huitun.ui.digital.viewmodel

import androidx.databinding.ObservableField
import com.alneza.huitun.R
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent as StatusLiveData

class DigitalUploadViewModel : BaseViewModel() {


    var videoPath: ObservableField<String> = ObservableField("")
    var coverPath: ObservableField<String> = ObservableField("")

    fun createAvatarVideoModel(
        modelId: Long?,
        workTitle: String,
        workPrice: Int
    ) {
        if (workTitle.isEmpty()) {
            uiState.toastMessage.value =
                BaseApplication.instance.getString(R.string.text_toast_input_video_name)
            return
        }
        // The path starts as an empty string, so this check fires until the caller sets videoPath.
        if (videoPath.get()?.isEmpty() == true) {
            uiState.toastMessage.value =
                BaseApplication.instance.getString(R.string.text_toast_input_video_file)
            return
        }
        request(block = {
            DrawStyleApi.createAvatarVideoModelDrawWork(
                modelId,
                workTitle,
                videoPath.get()!!,
                workPrice
            )
            statusLiveData.value = "success"
        }, error = {
            uiState.errorMessage.value = it.message
        }, complete = {

        }, true)
    }

    /**
     * Created lazily on first access, and receives "success" only after the create call returns
     * without throwing.
     */
    val statusLiveData: StatusLiveData<String> by lazy { StatusLiveData<String>() }
}
