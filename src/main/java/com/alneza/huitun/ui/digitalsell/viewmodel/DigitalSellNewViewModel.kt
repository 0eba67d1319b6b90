/*
 * ViewModel for a voice page that holds the script text, speed, volume and chosen voice style,
 * checks them, and then either builds an audio work on the server or submits a public work for the
 * store. A generated audio result is cached in audioWork, and needRegenerate decides whether the
 * next audio request calls the server again or reuses that cached result. Success of the store
 * submission is signalled through publishEvent.
 */
package com.alneza.huitun.ui.digitalsell.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.delay
import livedata.SingleLiveEvent as LiveEvent

class DigitalSellNewViewModel : BaseViewModel() {
    // 创作副本
    var text: ObservableField<String> =
        ObservableField(BaseApplication.instance().getString(R.string.text_toast_digital_hello))

    // 声音语速
    var speed: ObservableField<Float> = ObservableField(1.0F)

    // 音量
    var volume: ObservableField<Int> = ObservableField(75)

    /**
     * Last fetched audio work; its workAudioUrl is what allows a cached result to be reused.
     */
    val audioWork: MutableLiveData<ArtisticDetailBean> = MutableLiveData()

    // 是否需要重新生成音频
    var needRegenerate: ObservableField<Boolean> = ObservableField(true)

    // 选中的声音风格
    val drawStyle: MutableLiveData<DrawStyleBean> = MutableLiveData()

    /**
     * 音频定制
     * */
    fun createAvatarAudioDrawWork() {
        // Calls the server unless needRegenerate is exactly false and an audio URL already exists;
        // a null flag also counts as needing regeneration.
        if (needRegenerate.get() != false || audioWork.value?.workAudioUrl.isNullOrEmpty()) {
            // A style id of 0 is treated the same as no style selected.
            if (drawStyle.value == null || drawStyle.value?.drawStyleId == 0L) {
                uiChange().toastEvent()
                    .value = BaseApplication.instance().getString(R.string.text_toast_select_voice_style)
                return
            }
            if (text.get().isNullOrEmpty()) {
                uiChange().toastEvent().value = BaseApplication.instance().getString(R.string.text_toast_input_text)
                return
            }
            launchRequest({
                val workBean = DrawStyleApi.createAvatarAudioDrawWork(
                    drawStyle.value!!.drawStyleId,
                    speed.get()!!,
                    volume.get()!!,
                    text.get() ?: "",
                    0
                )
                // Waits 3000 ms after creating the work and before fetching it, and waits again
                // before publishing the result.
                delay(3000)

                var artisticDetail = DrawStyleApi.getSingleAudioDrawWork(
                    workBean!!.drawWorkId.toLong()
                )
                delay(3000)
                audioWork.value = artisticDetail
                // Cleared only after a successful fetch, so a failed request keeps the next call
                // regenerating.
                needRegenerate.set(false)

            }, {
                uiChange().toastEvent().value = it.errorMessage()
            }, {}, true)
        } else {
            // The non-null assertion holds because this branch needs a non-empty workAudioUrl,
            // which a null value cannot have.
            audioWork.value = audioWork.value!!
        }
    }

    /*
    *发布在商城
    * */
    fun createAvatarVideoModelPublicDrawWork(voiceModelId: Long) {
        if (drawStyle.value == null || drawStyle.value?.drawStyleId == 0L) {
            uiChange().toastEvent()
                .value = BaseApplication.instance().getString(R.string.text_toast_select_voice_style)
            return
        }
        if (text.get().isNullOrEmpty()) {
            uiChange().toastEvent().value = BaseApplication.instance().getString(R.string.text_toast_input_text)
            return
        }
        launchRequest({
            val workBean = DrawStyleApi.createAvatarVideoModelPublicDrawWork(
                voiceModelId,
                drawStyle.value!!.drawStyleId,
                speed.get()!!,
                volume.get()!!,
                text.get() ?: ""
            )
            // Emits an empty string only after the submit call returns without error.
            publishEvent.value = ""
        }, {
            uiChange().toastEvent().value = it.errorMessage()
        }, {}, true)

    }

    /**
     * Created on first access.
     */
    val publishEvent: LiveEvent<String> by lazy { LiveEvent<String>() }

}
