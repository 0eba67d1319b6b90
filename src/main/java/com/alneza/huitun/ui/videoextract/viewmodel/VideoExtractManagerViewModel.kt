/*
 * Creates a draw work from the prompt, fetches its details by the returned id, and publishes them
 * to the LiveData returned by getArtisticDetail, with any error message going to the shared UI
 * error event.
 */
package com.alneza.huitun.ui.videoextract.viewmodel

import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel

class VideoExtractManagerViewModel : BaseViewModel() {

    private val artisticDetail = MutableLiveData<ArtisticDetailBean>()


    fun getArtisticDetail(): MutableLiveData<ArtisticDetailBean> = artisticDetail

    /**
     *视频转真实
     */
    fun createVideoToRealUrlDrawWork(
        inputPrompt: String,
    ) {
        launch({
            val create = DrawStyleApi.createVideoToRealUrlDrawWork(inputPrompt)
            // The detail request needs the drawWorkId from the create call, so the two run in
            // order, and the !! throws if that call returned null.
            artisticDetail.value = DrawStyleApi.getCreateDrawWorkVideoToReal(create!!.drawWorkId.toLong())
        }, {
            error ->
            uiEvent().errorEvent().setValue(error.message)
        },{

        }, true)
    }

}
