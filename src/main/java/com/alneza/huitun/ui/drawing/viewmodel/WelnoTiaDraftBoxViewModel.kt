/*
 * Holds the state of the draft-box screen: it loads the user's drafts page by page into draftList
 * and deletes selected drafts in one batch call. Errors go to the base class's toast event.
 */
package com.alneza.huitun.ui.drawing.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent

class WelnoTiaDraftBoxViewModel : BaseViewModel() {

    val draftList = MutableLiveData<List<ArtisticDetailBean>>()

    val statusLiveData: SingleLiveEvent<String> by lazy { SingleLiveEvent<String>() }

    fun batchRemoveDrawWorks(artList: List<ArtisticDetailBean>) {
        launch({
            // Ids are joined with commas, so works 3 and 7 become "3,7".
            val ids = artList.joinToString(",") { it.drawWorkId.toString() }
            DrawStyleApi.batchRemoveDrawWork(ids)
            // The empty string only signals that deletion succeeded.
            statusLiveData.value = ""
        }, {
            mUiChangeEvent.showToastEvent.value = it.errMsg
        }, {
        }, true)
    }

    fun loadDraftList(page : Int) {
        launch({
            val mdrawworkList = UserApi.myDraftDrawWorkList(page, 1)
            draftList.value = mdrawworkList
        }, {
            // code -1: no drafts, show an empty list
            if (it.code == -1){
                draftList.value = ArrayList()
            }else{
                mUiChangeEvent.showToastEvent.value =  it.errMsg
            }
        }, {
            // This runs after both success and failure, so refreshing always stops.
            mUiChangeEvent.finishRefreshEvent.value = ""
        }, false)
    }

}
