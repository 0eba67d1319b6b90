/*
 * ViewModel that loads paged lists of public video works, both everyone's and the current user's,
 * deletes a work, and records a visit to another user's page. Every call goes through launchUI
 * with a main block, an error block and a completion block. The two list loads store results in
 * publicVideoList or minePublicVideoList and call completeEvent once finished.
 */
package com.alneza.huitun.ui.digitalsell.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.Job
import livedata.SingleLiveEvent as EventLiveData

class DigitalChoicenessViewModel : BaseViewModel() {

    val publicVideoList = MutableLiveData<List<ArtisticDetailBean>>()

    val minePublicVideoList = MutableLiveData<List<ArtisticDetailBean>>()

    /**
     * Created lazily on first access, so the EventLiveData does not exist until something reads
     * this property.
     */
    val removedWorkEvents: EventLiveData<ArtisticDetailBean> by lazy { createRemovedWorkEvents() }

    private fun createRemovedWorkEvents() = EventLiveData<ArtisticDetailBean>()

    fun getMinePublicVideoModel(page: Int): Job {
        return launchUI({
            val list = DrawStyleApi.myAvatarVideoModelPublicDrawWorkList(page)
            minePublicVideoList.value = list
        },{
            // An error code of -1 is treated as an empty page: an empty list is passed to o on the
            // same LiveData. Any other code sends errMsg to the error message channel instead.
            when (it.code) {
                -1 -> {
                    minePublicVideoList.value = arrayListOf()
                }
                else -> {
                     uiChange().errorMessage().value = it.errMsg
                }
            }
        },{
            uiChange().completeEvent().value = ""
        }, false)
    }

    fun getPublicVideoModel(page: Int, kind: Int): Job {
       return launchUI({
            var list : List<ArtisticDetailBean>? = null
            // kind picks the filter arguments. 0 sends (null, null), 1 sends (null, 2), and 2 or
            // any other value sends (2, null), so kind 7 loads the same list as kind 2.
            when (kind) {
                0 -> list =
                    DrawStyleApi.getVideoModelPulichDrawWorkList(page, null, null)!!.toMutableList()
                1 -> list =
                    DrawStyleApi.getVideoModelPulichDrawWorkList(page, null, 2)!!.toMutableList()
                2 -> list =
                    DrawStyleApi.getVideoModelPulichDrawWorkList(page, 2, null)!!.toMutableList()
                else -> list =
                    DrawStyleApi.getVideoModelPulichDrawWorkList(page, 2, null)!!.toMutableList()
            }
            // Each item gets styleConfigData as a JSON string built from its own avatarDrawStyleId
            // and workCoverImage.
            list.forEach {
              val styleConfigData = DrawStyleBean.StyleConfigData()
                styleConfigData.avatarDrawStyleId = it.avatarDrawStyleId
                styleConfigData.avatarDrawStyleImage = it.workCoverImage
                it.styleConfigData = JSON.toJSONString(styleConfigData)
            }
            publicVideoList.value = list
        },{
            when (it.code) {
                -1 -> {
                    publicVideoList.value = arrayListOf()
                }
                else -> {
                    uiChange().errorMessage().value = it.errMsg
                }
            }
        },{
            uiChange().completeEvent().value = ""
        }, false)
    }

    fun removeDrawWork(detailBean: ArtisticDetailBean) {
        launchUI({
            DrawStyleApi.removeDrawWork(detailBean.drawWorkId.toLong())
            // Runs only after removeDrawWork returns without throwing, and carries the same bean
            // that was passed in.
            removedWorkEvents.value = detailBean
        },{
            uiChange().errorMessage().value = it.errMsg
        },{
        }, true)
    }

    /**
     * 访问了他人主页
     */
    fun visitOther(userId: Long) {
        // Failures are ignored because the error and completion blocks are empty.
        launchUI({
            DrawStyleApi.visitOther(userId)
        },{

        },{

        }, false)
    }

}
