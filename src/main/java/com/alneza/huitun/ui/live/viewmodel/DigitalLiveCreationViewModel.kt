/*
 * Manages the state for creating a live room, held in four p0_2 fields. createLiveRoom sends a
 * room name and sound id through DrawStyleApi and passes the returned resource to liveResource.
 * getDigitalList fills styleList with one page of styles, filtered by the drawStyleId of
 * selectedStyle. When selectedStyle is unset, that call first fetches another list to choose it.
 * Request errors are passed to uiChange.toastEvent.
 */
package com.alneza.huitun.ui.live.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.ui.creation.viewmodel.CreationDetailViewModel.Companion.AVATAR_STYLE_TYPE
import com.alneza.huitun.ui.creation.viewmodel.CreationDetailViewModel.Companion.SIZE_STYLE_TYPE
import com.zt.commonlib.base.BaseViewModel

class DigitalLiveCreationViewModel : BaseViewModel() {

    val selectedStyle: MutableLiveData<DrawStyleBean> = MutableLiveData()
    val recentStyle: MutableLiveData<DrawStyleBean> = MutableLiveData()
    val styleList: MutableLiveData<List<DrawStyleBean>> = MutableLiveData()

    val liveResource: MutableLiveData<LiveResourceBean> = MutableLiveData()


    fun createLiveRoom(roomName: String, soundId: Long) {
        launchRequest({
            val resource = DrawStyleApi.createSoundLiveItem(
                null, 501, roomName, 1,
                null, null, null, null, null, null,
                soundId
            )
            liveResource.value = resource
        }, {
            uiChange.toastEvent.value = it.errMsg
        }, { }, true)
    }

    fun getDigitalList(page: Int) {
        launchRequest({

            // This extra lookup runs only while selectedStyle is unset, so it normally happens on
            // the first call and is then skipped for later pages.
            if (selectedStyle.value == null) {
                val digitalList = DrawStyleApi.getDrawStyleList(
                    1,
                    null,
                    SIZE_STYLE_TYPE,
                    null,
                    null
                )
                // Default to the last style whose name marks it as vertical ("竖")
                if (!digitalList.isNullOrEmpty()) {
                    digitalList.filterNotNull().forEach {
                        if (it.styleName.contains("竖")) {
                            selectedStyle.value = it
                        }
                    }
                }
            }

            val digitalList = DrawStyleApi.getDrawStyleList(
                page,
                null,
                AVATAR_STYLE_TYPE,
                selectedStyle.value?.drawStyleId?.toLong(),
                null
            )
            styleList.value = digitalList.filterNotNull()
        }, {
            // A -1 code gives styleList an empty list instead of a toast, so the page shows no
            // items rather than an error.
            if (it.code == -1) {
                styleList.value = arrayListOf()
            } else {
                uiChange.toastEvent.value = it.errMsg
            }
        }, {
            uiChange.dismissDialogEvent.value = ""
        }, false)
    }


}
