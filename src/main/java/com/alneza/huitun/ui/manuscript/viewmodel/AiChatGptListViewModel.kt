/*
 * Loads every draw style page by page from the API and marks each style with the creation time of
 * the current user's locally stored chat record for it, if one exists. findChatContent reads that
 * record from the LitePal store, keyed by the userId saved in KvStore. loadDrawStyles gathers the
 * pages in drawStyleItems and hands the list to drawStyleList only when the request ends with code
 * -1.
 */
package com.alneza.huitun.ui.manuscript.viewmodel

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.lite.ChatAiContentBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel
import com.zt.commonlib.ext.MmkvStore as KvStore
import org.litepal.LitePal

class AiChatGptListViewModel : BaseViewModel() {

    val drawStyleList = MutableLiveData<List<DrawStyleBean>>()

    var drawStyleItems = ObservableArrayList<DrawStyleBean>()

    /**
     * Returns the first row matching the user and style id, or null when no row matches.
     */
    fun findChatContent(id : Long) : ChatAiContentBean? {
        val query = LitePal.where(
            "userId = ? and chatDrawStyleId = ?", KvStore.getInstance().decodeLong("userId").toString(),
            id.toString()
        )
        val list = query.find(ChatAiContentBean::class.java)
        if (list.isNullOrEmpty()){
            return null
        }else{
            return list.first()
        }
    }

    fun loadDrawStyles(){
        // Cleared first so that calling this again does not add the same styles twice.
        drawStyleItems.clear()
        launchRequest ({
            var pageIndex = 1
            // Pages are requested until a call fails; the error handler then publishes the collected items
            while (true){
                val list = DrawStyleApi.getDrawStyleList(pageIndex, null, 1010)
                list.forEach {
                    val contentBean = findChatContent(it.drawStyleId)
                    if (contentBean != null){
                        // Styles with no stored record keep the locationTime they arrived with.
                        it.locationTime = contentBean.createTime
                    }
                }
                drawStyleItems.addAll(list)
                pageIndex+=1
            }
        }, {
            // Code -1 is taken as the end of the pages; any other error shows its message and
            // publishes nothing.
            if (it.code == -1){
                // Hands over the same observable list instance, not a copy.
                drawStyleList.value = drawStyleItems
            }else{
                uiState.errorMessage.value = it.message
            }
        },
            {
                uiState.loadingState.value = ""
            }, false)
    }

}
