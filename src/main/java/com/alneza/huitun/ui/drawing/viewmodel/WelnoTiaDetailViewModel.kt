/*
 * Loads AI drawing works through the network APIs and publishes them as LiveData for the screens
 * that observe this view model. Every load runs inside the inherited request wrapper, whose error
 * lambda routes failures to stateViewModel. A single work's detail and style info land in separate
 * LiveData, and the user's work list lands in workListLiveData.
 */
package com.alneza.huitun.ui.drawing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.ArtisticDetailAdditionalBean
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent as Subject

class WelnoTiaDetailViewModel : BaseViewModel() {
    val detailLiveData = MutableLiveData<ArtisticDetailBean>()
    val additionalLiveData = MutableLiveData<ArtisticDetailAdditionalBean>()

    val workListLiveData = MutableLiveData<List<ArtisticDetailBean>>()

    /**
     * Created on first access, and it emits a drawing id only after complementDrawWork's API call
     * returns.
     */
    val completedIds by lazy { Subject<Long>() }

    fun loadSingleDrawWork(drawId: Long, showLoading: Boolean, callBack: ((ArtisticDetailBean, ArtisticDetailAdditionalBean) -> Unit)? = null) {
        request({
            val workDetail = DrawStyleApi.getSingleDrawWork(drawId)
            detailLiveData.value = workDetail

            // This runs after the detail is already published, so if this call fails,
            // detailLiveData keeps the new detail but callBack is never invoked.
            val workAdditional = DrawStyleApi.getSingleDrawWorkStyleInfo(drawId)
            additionalLiveData.value = workAdditional
            callBack?.invoke(workDetail, workAdditional)

            stateViewModel.toast.value = ""

        }, error = {
            stateViewModel.errorMessage.value = it.errorMsg
            stateViewModel.errorText.value = ""

        }, {}, showLoading = showLoading)

    }

    fun loadMyDrawWorkList(type: Int) {
        request({
            // Only page 1 is requested, so the list always holds the first page.
            workListLiveData.value = UserApi.myDrawWorkList(type, 1)

        }, error = {
            if (it.errorCode == -1) {
                workListLiveData.value = mutableListOf()
            } else {
                stateViewModel.errorMessage.value = it.errorMsg
            }

        }, {
            stateViewModel.finishRefreshEvent.value = ""
        }, showLoading = false)
    }

    fun loadSingleDrawWorkOrRefresh(drawId: Long, callBack: (ArtisticDetailBean) -> Unit) {
        val artisticDetailBean = detailLiveData.value
        // A cached detail is returned without any request, so drawId is used only when nothing has
        // been loaded yet.
        if (artisticDetailBean != null) {
            callBack(artisticDetailBean)
        } else {
            request({
                val workDetail = DrawStyleApi.getSingleDrawWork(drawId)
                detailLiveData.value = workDetail
                callBack(workDetail)

            }, error = { stateViewModel.errorMessage.value = it.errorMsg }, {}, showLoading = true)
        }
    }

    fun complementDrawWork(drawId: Long) {
        request({
            DrawStyleApi.complementDrawWork(drawId)
            completedIds.value = drawId

        }, error = { stateViewModel.errorMessage.value = it.errorMsg }, {}, showLoading = true)
    }

}
