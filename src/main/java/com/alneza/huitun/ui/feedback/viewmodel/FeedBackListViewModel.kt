package com.alneza.huitun.ui.feedback.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.FeedBackBean
import com.alneza.huitun.network.api.CommonApi
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent

class FeedBackListViewModel : BaseViewModel() {

    val feedBackList = MutableLiveData<List<FeedBackBean>>()

    val messageData: SingleLiveEvent<String> by lazy { createMessageData() }

    private fun createMessageData(): SingleLiveEvent<String> = SingleLiveEvent()

    fun addFeedBack(title: String, content: String, images: String) {
        launchRequest({
            CommonApi.addFeedBack(title, content, images)
            // Posted only after addFeedBack returns, so observers treat it as success.
            messageData.value = ""
        }, {
            uiChange.toastEvent.value = it.errMsg
        }, {

        }, true)
    }

    fun getSelfFeedBack(page: Int) {
        launchRequest({
            val data = CommonApi.getSelfFeedBack(page)
            feedBackList.value = data
        }, {
            // Code -1 arrives as an empty list, which the activity shows as the empty view or the
            // end of load-more instead of a toast. Other failures of a later page also mark that
            // load-more failed, so it can be tried again.
            if (it.code == -1) {
                feedBackList.value = ArrayList()
            } else {
                if (page > 1) uiChange.loadMoreFailEvent.value = ""
                uiChange.toastEvent.value = it.errMsg
            }
        }, {
            uiChange.dismissDialogEvent.value = ""
        }, false)
    }

}
