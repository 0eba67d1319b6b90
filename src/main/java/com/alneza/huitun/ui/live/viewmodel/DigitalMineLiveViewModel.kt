/*
 * Loads the user's own sound-live items a page at a time, attaches each item's draw style, and
 * deletes items. getMineLiveList fetches a page, then makes one extra singleDrawStyle request per
 * item, using the style id parsed from its avatarConfigData JSON. The result goes to mineLiveList,
 * with a blank LiveResourceBean placed first on page one. removeDrawWork deletes one item and
 * reports it through removeEvent.
 */
package com.alneza.huitun.ui.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.creation.viewmodel.CreationDetailViewModel.Companion.AVATAR_STYLE_TYPE
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.Job
import livedata.SingleLiveEvent

class DigitalMineLiveViewModel : BaseViewModel() {

    val mineLiveList = MutableLiveData<List<LiveResourceBean>>()
    val removeEvent by lazy { SingleLiveEvent<LiveResourceBean>() }

    fun getMineLiveList(pageNum: Int): Job {
        return launch({
            val cachePage = pageNum == 1
            val list = DrawStyleApi.findSoundLiveItemList(pageNum, 501, null)
            list.forEach {
                val styleData = JSON.parseObject(it.avatarConfigData, object : TypeReference<DrawStyleBean.StyleConfigData>() {})
                val styleId = styleData.avatarDrawStyleId
                it.avatarDrawStyleBean = DrawStyleApi.singleDrawStyle(styleId, AVATAR_STYLE_TYPE)
            }
            val structList = mutableListOf<LiveResourceBean>()
            // the first page starts with an empty entry
            if(cachePage){
                structList.add(LiveResourceBean())
            }
            structList.addAll(list)
            mineLiveList.value = structList
        }, {
            // A code of -1 still passes a list, holding just the blank entry on page one, and
            // sends no error message. Other failures send errorMessage and pass a list only for
            // page one.
            if(it.code() == -1){
                val fakeList = mutableListOf<LiveResourceBean>()
                if(pageNum==1){
                    fakeList.add(LiveResourceBean())
                }
                fakeList.addAll(emptyList())
                mineLiveList.value = fakeList
            }else{
                if(pageNum == 1){
                    val fakeList = mutableListOf<LiveResourceBean>()
                    LiveResourceBean().let { fakeList.add(it) }
                    fakeList.addAll(emptyList())
                    mineLiveList.value = fakeList
                }
                uiChange().errorMsgEvent().value = it.errorMessage()
            }
        }, {
            uiChange().finishRefreshEvent().value = ""
        }, false)
    }



    fun removeDrawWork(detailBean: LiveResourceBean) {
        launch({
            val itemId = detailBean.soundLiveItemId
            DrawStyleApi.removeSoundLiveItem(itemId)
            // Reached only after removeSoundLiveItem returns without throwing, so observers drop
            // the item only after the delete call has completed.
            removeEvent.value = detailBean
        }, {
            uiChange().toastEvent().value = it.errorMessage()
        }, {}, true)
    }

}
