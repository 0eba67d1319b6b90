/*
 * Holds the editable state of a digital card screen (avatar, title, text to read, speech speed,
 * image quality) and starts two kinds of generation work through the network APIs. The audio flow
 * creates a work, fetches its detail after fixed waits, publishes it through workDetail and clears
 * loading. Later calls then only re-emit that detail. The card video flow uploads an image first,
 * creates a work from its URL, then signals on messageChannel.
 */
package com.alneza.huitun.ui.digitalcard.viewmodel

import android.graphics.Bitmap
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseApplication
import com.zt.commonlib.base.BaseViewModel
import kotlinx.coroutines.delay
import livedata.SingleLiveEvent as MessageChannel

class DigitalCardNewViewModel: BaseViewModel() {

    /**
     * 头像图片
     */
    val avatarBitmap = ObservableField<Bitmap>()

    /**
     * 标题
     */
    var titleText = ObservableField("")

    /**
     * 朗读文本
     */
    var inputText = ObservableField("")

    /**
     * 语速
     */
    var voiceSpeed = ObservableField(1f)

    /**
     * 画质
     */
    var imageQuality = ObservableField(75)

    /**
     * 请求作品接口加载框
     */
    var loading = ObservableField(true)

    /**
     * 作品详情拿作品音频地址
     */
    val workDetail = MutableLiveData<ArtisticDetailBean>()

    /**
     * 音色风格
     */
    val drawStyle = MutableLiveData<DrawStyleBean>()

    /**
     * 创建语音视频作品
     */
    fun createAvatarAudioDrawWork() {
        // A new work is created while loading is still true, which is its starting value, or while
        // the stored detail has no audio URL; otherwise the existing detail is reused.
        if (loading.get() != false || workDetail.value?.workAudioUrl.isNullOrEmpty()) {
            // A style id of 0 counts the same as no style chosen.
            if (drawStyle.value == null || drawStyle.value?.drawStyleId == 0L) {
                ui.toast.value = BaseApplication.instance.getString(R.string.text_toast_select_voice_style)
                return
            }
            if (inputText.get().isNullOrEmpty()) {
                ui.toast.value = BaseApplication.instance.getString(R.string.text_toast_input_text)
                return
            }
            launchWork({
                val work = DrawStyleApi.createAvatarAudioDrawWork(
                    drawStyle.value!!.drawStyleId,
                    voiceSpeed.get()!!,
                    imageQuality.get()!!,
                    inputText.get() ?: "",
                    0
                )
                // A fixed 3000 ms pause comes before the detail request and another before
                // publishing, so one run takes at least six seconds plus network time.
                delay(3000)
                val detail = DrawStyleApi.getSingleAudioDrawWork(
                    work!!.drawWorkId.toLong()
                )
                delay(3000)
                workDetail.value = detail
                // Clearing loading only after workDetail is set makes the next call take the
                // re-emit branch.
                loading.set(false)
            }, {
                    error -> ui.toast.value = error.message
            }, {

                }, true)
        } else {
            // Re-emit the already loaded work so observers pick up its audio again
            workDetail.value = workDetail.value!!
        }
    }

    /**
     * 创建声卡视频作品
     */
    fun createAvatarCardVideoDrawWork(drawStyleId: Long, voiceText: String, workInputImage: String) {
        launchWork({
            // The local image is uploaded first because the create call needs its returned URL.
            val resource = CommonApi.uploadImage(workInputImage)
            val work = DrawStyleApi.createAvatarCardVideoDrawWork(
                drawStyleId,
                voiceSpeed.get()!!,
                imageQuality.get()!!,
                voiceText,
                resource.url
            )
            // The empty string carries no data and only tells collectors that creation finished.
            messageChannel.value = ""
        }, {
                error -> ui.toast.value = error.message
        }, {

            }, true)
    }

    /**
     * Created on first access, so the call that sends and any collector share one channel.
     */
    val messageChannel : MessageChannel<String> by lazy { MessageChannel<String>() }
}
