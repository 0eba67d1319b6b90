/*
 * Loads the user's own drawing works page by page through DrawStyleApi and deletes single works,
 * exposing results to the screen through styleCardList and the lazily created removeEvent;
 * failures become toast messages, except a -1 code on loading, which yields an empty list.
 */
package com.alneza.huitun.ui.digitalcard.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.Job
import livedata.SingleLiveEvent as EventLiveData

class DigitalCardMineViewModel : BaseViewModel() {

    val styleCardList = MutableLiveData<List<ArtisticDetailBean>>()

    /**
     * Created on first access, so the screen's observers and removeDrawWork share one instance.
     */
    val removeEvent by lazy { createRemoveEvent() }

    private fun createRemoveEvent() = EventLiveData<ArtisticDetailBean>()

    fun getStyleCardMineList(pageNum: Int): Job {
        return launchRequest({
            val styleMineListForDrawBean = DrawStyleApi.myAvatarCardVideoDrawWorkList(pageNum)
            styleCardList.value = styleMineListForDrawBean
        }, {
            // code -1: show an empty list instead of an error message
            if (it.code == -1) {
                styleCardList.value = arrayListOf<ArtisticDetailBean>()
            } else {
                uiEvent().toastEvent().value = (it.errorMessage)
            }
        }, {
            uiEvent().finishRefreshEvent().value = ""
        }, false)
    }

    /**
     * 删除画作
     */
    fun removeDrawWork(detailBean: ArtisticDetailBean){
        launchRequest({
            DrawStyleApi.removeDrawWork(detailBean.drawWorkId.toLong())
            // Reached only if removeDrawWork returns without throwing, so observers see only works
            // the server call accepted.
            removeEvent.value = detailBean
        },{
            uiEvent().toastEvent().value = (it.errorMessage)
        },{

        },true)
    }
}
