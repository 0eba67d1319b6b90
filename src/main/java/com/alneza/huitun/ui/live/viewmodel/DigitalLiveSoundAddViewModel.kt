/*
 * Registers audio files as items of a sound live resource, either from paths already given or by
 * first generating speech from text, then signals the screen through resultLiveData. Both flows
 * run inside launchRequest with a loading dialog, and any failure posts the error message instead
 * of a result.
 */
package com.alneza.huitun.ui.live.viewmodel

import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.delay
import livedata.SingleLiveEvent as EventLiveData

class DigitalLiveSoundAddViewModel: BaseViewModel() {

    /**
     * Gets an empty string as a one-shot completion signal, posted only after every server call
     * has succeeded.
     */
    val resultLiveData by lazy { EventLiveData<String>() }

    fun createSoundLiveItem(
        liveResourceBean: LiveResourceBean,
        path: List<String>,
    ) {
        launchRequest({
            // Items are created one at a time in list order. If one fails, the rest are skipped
            // and no result is posted, but earlier items stay created. An empty list posts the
            // result at once.
            for (item in path) {
                // The item name is the text after the last slash, so "a/b/c.mp3" gives "c.mp3". A
                // path with no slash is used whole.
                val lastPath = item.split("/").last()
                DrawStyleApi.createSoundLiveItem(
                    liveResourceBean.soundLiveItemId,
                    501,
                    lastPath,
                    2,
                    item
                )
            }
            resultLiveData.postValue("")
        }, {
            uiChange.showMessageEvent.postValue(it.errorMsg)
        }, {
        }, isShowDialog = true)
    }

    fun createSoundLiveItemText(
        liveResourceBean: LiveResourceBean,
        timbreId: Long,
        voiceText: String,
        speed: Float,
        pitch: Int
    ) {
        launchRequest({
            val createPrimaryDrawWorkResponseBean = DrawStyleApi.createAvatarAudioDrawWork(
                timbreId,
                speed,
                pitch,
                voiceText,
                0
            )
            // Fixed three-second waits separate creating the audio work, reading its detail and
            // using its audio URL. Nothing polls for completion.
            delay(3000)
            val drawWorkResponseBean = DrawStyleApi.getOriginalDrawWorkDetail(createPrimaryDrawWorkResponseBean!!.drawWorkId.toLong())
            delay(3000)
            val path = drawWorkResponseBean.workAudioUrl
            val lastPath = path.split("/").last()
            DrawStyleApi.createSoundLiveItem(
                liveResourceBean.soundLiveItemId,
                501,
                lastPath,
                2,
                drawWorkResponseBean.workAudioUrl
            )
            resultLiveData.postValue("")
        }, {
            uiChange.showMessageEvent.postValue(it.errorMsg)
        }, {
        }, isShowDialog = true)
    }
}
