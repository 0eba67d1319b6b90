/*
 * Fetches two draw-style lists one after the other inside a single request and exposes them as
 * LiveData for the UI to observe.
 */
package com.alneza.huitun.ui.digital.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel

class DigitalCaseViewModel: BaseViewModel() {

    val homeTabs = MutableLiveData<List<DrawStyleBean?>?>()
    val caseTabs = MutableLiveData<List<DrawStyleBean?>?>()

    fun getHomeTabList() {
        request(block = {
            val response = DrawStyleApi.getDrawStyleList(1, null, 2041, null, null)
            homeTabs.value = response
            val response2 = DrawStyleApi.getDrawStyleList(1, null, 2051, null, null)
            caseTabs.value = response2
        }, error = {
            uiState.errorMessage.value = it.message
        }, complete = {

        }, false)
    }


}
