/*
 * The AI drawing form's data: the options a drawing is made with (models, picture sizes, styles,
 * decoration tags: draw styles of their own styleType), the prompt ideas, and the drawing work
 * created from the chosen ones. createdWorkId fires once the server has accepted the work; the
 * work is then polled until it is drawn.
 */
package com.alneza.huitun.ui.drawing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.DefaultWordBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent

class WelnoTiaCreateViewModel : BaseViewModel() {

    companion object {
        /** styleType of the drawing models (genModelDrawStyleId). */
        const val STYLE_TYPE_MODEL = 1001
        /** styleType of the picture sizes (sizeDrawStyleId); width and height give the ratio. */
        const val STYLE_TYPE_SIZE = 1002
        /** styleType of the painting styles (categoryDrawStyleIdStr). */
        const val STYLE_TYPE_STYLE = 1003
        /** styleType of the decoration tags (embellishDrawStyleIdStr). */
        const val STYLE_TYPE_TAG = 1004
        /** inputActionSourceType of a drawing made from a text prompt (a chat message is 40). */
        const val SOURCE_TEXT_TO_IMAGE = 10
    }

    val modelList = MutableLiveData<List<DrawStyleBean>>()
    val sizeList = MutableLiveData<List<DrawStyleBean>>()
    val styleList = MutableLiveData<List<DrawStyleBean>>()
    val tagList = MutableLiveData<List<DrawStyleBean>>()
    val wordList = MutableLiveData<List<DefaultWordBean>>()
    val createdWorkId: SingleLiveEvent<Long> by lazy { SingleLiveEvent() }

    fun loadOptions() {
        loadStyles(STYLE_TYPE_MODEL, modelList)
        loadStyles(STYLE_TYPE_SIZE, sizeList)
        loadStyles(STYLE_TYPE_STYLE, styleList)
        loadStyles(STYLE_TYPE_TAG, tagList)
        requestNoLoading({
            wordList.value = DrawStyleApi.getDrawWorkRecommendList() ?: mutableListOf()
        })
    }

    /** The first page of one kind of option; -1 (none) leaves the list empty. */
    private fun loadStyles(styleType: Int, target: MutableLiveData<List<DrawStyleBean>>) {
        requestNoLoading({
            target.value = DrawStyleApi.getDrawStyleList(1, null, styleType)
        }, {
            target.value = emptyList()
            if (it.code != -1) uiState.toast.value = it.message
        })
    }

    /** Asks the server to draw the prompt with the chosen options (any of them may be left out). */
    fun createWork(prompt: String, model: DrawStyleBean?, size: DrawStyleBean?, style: DrawStyleBean?, tags: List<DrawStyleBean>) {
        launch({
            val result = DrawStyleApi.createWelnoTiaWork(
                model?.drawStyleId,
                size?.drawStyleId,
                style?.drawStyleId?.toString(),
                tags.joinToString(",") { it.drawStyleId.toString() }.ifEmpty { null },
                null,
                prompt,
                SOURCE_TEXT_TO_IMAGE,
                null,
                null
            )
            result?.let { createdWorkId.value = it.drawWorkId }
        }, {
            uiState.toast.value = it.message
        })
    }
}
