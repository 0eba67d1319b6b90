/*
 * Loads a paged list of LiveResourceBean items for an id into an in-memory cache, and sends
 * server-side reorder and remove calls. fetchSoundLiveList resets the cache and page counter, then
 * shopStoreResult keeps requesting pages until an error with code -1 ends the loop and fires the
 * callback. Results reach the UI through callbacks, uiState and the two EventLiveData fields.
 */
package com.alneza.huitun.ui.live.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.delay
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch as launchCoroutine
import livedata.SingleLiveEvent as EventLiveData
import com.zt.commonlib.network.UploadError

class DigitalLiveSoundViewModel : BaseViewModel() {
    private var pageNo = 1
    private val listData = ObservableArrayList<LiveResourceBean>()
    val pageLiveData = ObservableField(1)
    val removeLiveData by lazy {
        EventLiveData<LiveResourceBean>()
    }
    val toastLiveData by lazy {
        EventLiveData<String>()
    }


    /**
     * Returns the cached list, or reloads every page from the first one when refreshing or empty.
     */
    fun fetchSoundLiveList(refresh: Boolean, id: Long, resultList: (List<LiveResourceBean>) -> Unit) {
        // Once a load has finished, the cache holds at least the leading placeholder, so later
        // non-refresh calls return it without any network request.
        if (listData.size > 0 && !refresh) {
            resultList(listData)
        } else {
            // Clearing and resetting pageNo must come first, because shopStoreResult reads pageNo
            // to pick the page and to decide on the placeholder.
            listData.clear()
            pageNo = 1
            shopStoreResult(id) {
                uiState.loadingState.value = ""
                uiState.emptyState.value = ""
                resultList(listData)
            }
        }
    }

    fun modifySoundLiveItemRankNo(
        liveRoomBean: LiveResourceBean,
        soundBean: LiveResourceBean,
        rank: Int
    ) {
        launch({
            // The sound item's id is passed first and the room item's id second.
            DrawStyleApi.modifySoundLiveItemRankNo(
                soundBean.soundLiveItemId,
                liveRoomBean.soundLiveItemId,
                rank
            )
            toastLiveData.value = ""
        }, { error: UploadError ->
            uiState.errorState.value = error.message
        }, {
        }, showLoadingDialog = true)
    }

    fun removeDrawWork(detailBean: LiveResourceBean) {
        launch({
            DrawStyleApi.removeSoundLiveItem(detailBean.soundLiveItemId)
            // The event is posted only after the server call returns; listData itself is left
            // unchanged here.
            removeLiveData.value = detailBean
        }, { error: UploadError ->
            uiState.errorState.value = error.message
        }, {
        }, showLoadingDialog = true)
    }

    // Loads one page and keeps requesting the next until the server answers with code -1.
    private fun shopStoreResult(id: Long, callback: () -> Unit) {
        launch({
            val shopStoreResult =
                DrawStyleApi.findSoundLiveItemList(pageNo, 501, id)
            val data = ArrayList<LiveResourceBean>()
            // Only the first page gets a blank leading item. For example, a first page of 3 items
            // adds 4 entries to listData.
            if (pageNo == 1) {
                data.add(LiveResourceBean())
            }
            data.addAll(shopStoreResult)
            listData.addAll(data)
            pageNo++
            shopStoreResult(id, callback)
        }, {
            // Code -1 ends the paging. If it comes on the first page, the placeholder is still
            // added, so the list is never empty.
            if (it.code == -1) {
                val data = ArrayList<LiveResourceBean>()
                if (pageNo == 1) {
                    data.add(LiveResourceBean())
                }
                data.addAll(ArrayList())
                listData.addAll(data)
                callback.invoke()
            } else {
                // Any other error waits one second and retries the same pageNo, with no retry
                // limit.
                viewModelScope.launchCoroutine {
                delay(1000)
                shopStoreResult(id, callback)
                }
            }
        }, {
        }, showLoadingDialog = false)
    }

}
