/*
 * Fetches draw-style templates through DrawStyleApi and delivers them to the UI, as lists posted
 * to LiveData or as a single bean passed to a callback. Every call goes through
 * BaseViewModel.request, with failures reported via uiState.errorMessage.
 */
package com.alneza.huitun.ui.digitalcard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.Job

class DigitalCardListViewModel : BaseViewModel() {

    /**
     * Replaced wholesale on each successful loadHomeTabList call.
     */
    val homeTabList = MutableLiveData<List<DrawStyleBean>>()

    val styleCardList = MutableLiveData<List<DrawStyleBean>>()


    /**
     * 加载首页分类标签列表
     */
    fun loadHomeTabList() {
        request(block = {
            val result = DrawStyleApi.getDrawStyleList(1, null, 2071, null, null)
            homeTabList.value = result.filterNotNull()
        }, error = {
            uiState.errorMessage.value = it.message
        }, complete = {

        }, showLoading = false)
    }

    /**
     * 根据卡模版Id加载卡模版数据
     */
    fun loadStyleCardBySingle(id: Long, block: (drawStyle: DrawStyleBean) -> Unit) {
        // The callback runs only when the fetch succeeds; on failure the caller sees just the
        // error message.
        request(block = {
            val drawStyleBean = DrawStyleApi.singleDrawStyle(id, 2081)
            block.invoke(drawStyleBean)
        }, error = {
            uiState.errorMessage.value = it.message
        }, complete = {
            uiState.dismissLoading.value = ""
        }, showLoading = true)
    }

    /**
     * 根据卡片类型Id获取模板列表
     */
    fun loadStyleCardByTypeId(typeId: Int, cardType: Long): Job {
        return request(block = {
            val list = DrawStyleApi.getDrawStyleList(typeId, null, 2081, null, cardType.toString())
            styleCardList.value = list.filterNotNull()
        }, error = {
            if (it.code == -1) {
                // A failure with code -1 yields an empty list, so observers clear their templates
                // instead of showing an error.
                styleCardList.value = ArrayList()
            } else {
                uiState.errorMessage.value = it.message
            }
        }, complete = {
            uiState.dismissLoading.value = ""
        }, showLoading = false)
    }


}
