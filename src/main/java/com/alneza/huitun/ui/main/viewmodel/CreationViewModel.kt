/*
 * Loads pages of works into creationList and deletes single works, reporting each deleted bean
 * through removedWork. Both methods run their work inside tryCatch from BaseViewModel. On page 1 a
 * blank ArtisticDetailBean always comes first, before the fetched items. A failure with code -1
 * gives the same list shape but with no fetched items, while other failures show errMsg as a
 * toast.
 */
package com.alneza.huitun.ui.main.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent

class CreationViewModel : BaseViewModel() {
    val creationList = MutableLiveData<List<ArtisticDetailBean>>()
    /**
     * Held as a lazy so the SingleLiveEvent is only built when removedWork is first read.
     */
    private val removedWorkLazy = lazy { SingleLiveEvent<ArtisticDetailBean>() }

    val removedWork: SingleLiveEvent<ArtisticDetailBean> by removedWorkLazy

    fun loadHomeCreations(page: Int) {
        tryCatch(tryBlock = {
            val creations = UserApi.myAvatarVideoDrawWorkList(2020, page)
            val list = mutableListOf<ArtisticDetailBean>()
            if (page == 1) {
                // 在第一页添加特殊空白项
                list.add(ArtisticDetailBean())
            }
            list.addAll(creations)
            creationList.value = list
        }, catchBlock = {
            // 错误码为 -1 时显示空列表，不提示错误
            if (it.code == -1) {
                // With code -1, page 1 yields a one-item list holding only the blank entry, and
                // page 3 yields an empty list.
                val list = mutableListOf<ArtisticDetailBean>()
                if (page == 1) {
                    // 在第一页添加特殊空白项
                    list.add(ArtisticDetailBean())
                }
                val creations = ArrayList<ArtisticDetailBean>()

                list.addAll(creations)
                creationList.value = list
            } else {
                defUI.toastEvent.value = it.errMsg
            }
        }, finallyBlock = {
            defUI.dismissDialogEvent.value = ""
        }, isLoadingFlag = false)
    }

    /**
     * removedWork is only set after removeDrawWork returns without throwing; a failure shows
     * errMsg as a toast instead.
     */
    fun removeDrawWork(detailBean: ArtisticDetailBean) {
        tryCatch(tryBlock = {
            detailBean.drawWorkId.let { it1 -> DrawStyleApi.removeDrawWork(it1) }
            removedWork.value = detailBean
        },
            catchBlock = {
                defUI.toastEvent.value = it.errMsg
            },
            finallyBlock = {

            },
            isLoadingFlag = true
        )
    }

}
