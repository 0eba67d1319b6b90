/*
 * Requests the size option list while showing a loading dialog and publishes the result through
 * sizeListLiveData for observers.
 */
package com.alneza.huitun.ui.creation.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.creation.viewmodel.CreationDetailViewModel.Companion.SIZE_STYLE_TYPE
import com.zt.commonlib.base.BaseViewModel

class CreationStartViewModel : BaseViewModel() {

    val sizeListLiveData = MutableLiveData<List<DrawStyleBean>>()

    /**
     * 请求尺寸选择列表
     */
    fun getSizeList() {
        // An error with code -1 posts an empty list instead of a message, so observers still get a
        // result. Other errors are sent to uiState.errorMessage, and onComplete sets emptyMessage
        // to an empty string.
        launchRequest({
            val data = DrawStyleApi.getDrawStyleList(
                1,
                null,
                SIZE_STYLE_TYPE,
                null,
                null,
            ).filterNotNull()
            sizeListLiveData.value = data
        }, onError = {
            if (it.code == -1) {
                sizeListLiveData.value = ArrayList()
            } else {
                uiState.errorMessage.value = it.message
            }
        }, onComplete = {

            uiState.emptyMessage.value = ""
        }, isShowDialog = true)
    }
}
