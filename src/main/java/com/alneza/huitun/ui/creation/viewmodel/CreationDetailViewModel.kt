/*
 * State of one video being composed on CreationDetailActivity, shared by its three tabs: the size
 * (portrait or landscape), the digital human, the background (a preset style or an uploaded
 * image, which is an album work), and the dubbing, which is either text read by a voice at a
 * speed and volume, or a local audio file. createVideo sends it all with the avatar's place on the
 * canvas, then follows the new work until it leaves the pending statuses and publishes it through
 * createdWork.
 */
package com.alneza.huitun.ui.creation.viewmodel

import android.graphics.Rect
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.VipStateInfo
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.DrawStyleApi
import com.alneza.huitun.network.api.UserApi
import com.zt.commonlib.base.BaseViewModel
import event.EventMessage
import livedata.SingleLiveEvent
import org.greenrobot.eventbus.EventBus

class CreationDetailViewModel : BaseViewModel() {

    /** Local audio picked for the dubbing: shown name and file path. */
    class LocalAudio(val name: String, val path: String)

    val sizeStyle = MutableLiveData<DrawStyleBean>()
    val avatar = MutableLiveData<DrawStyleBean>()
    val background = MutableLiveData<DrawStyleBean>()
    val dubbingText = MutableLiveData("")
    val voice = MutableLiveData<DrawStyleBean>()
    val voiceSpeed = MutableLiveData(1.0f)
    val voiceVolume = MutableLiveData(80)
    val localAudio = MutableLiveData<LocalAudio?>()
    val memberInfo = MutableLiveData<VipStateInfo>()
    val videoToTextOpen = MutableLiveData(false)

    val avatarList = MutableLiveData<List<DrawStyleBean>>()
    val backgroundList = MutableLiveData<List<DrawStyleBean>>()
    val customBackgroundList = MutableLiveData<List<DrawStyleBean>>()
    /** The URL of a background just uploaded: that list is to be read again. */
    val backgroundUploaded = SingleLiveEvent<String>()
    /** A URL to play for the audition of the current text and voice. */
    val auditionUrl = SingleLiveEvent<String>()
    /** The created work once it has a final status. */
    val createdWork = SingleLiveEvent<ArtisticDetailBean>()

    private var config = DrawStyleBean.StyleConfigData()

    /**
     * Takes the case or digital human the screen was opened with (a StyleConfigData JSON, may be
     * null or empty) and the size chosen on the start screen (a DrawStyleBean JSON, may be null).
     */
    fun applyStartData(styleConfigData: String?, sizeStyleJson: String?) {
        if (!styleConfigData.isNullOrEmpty()) {
            config = runCatching { JSON.parseObject(styleConfigData, DrawStyleBean.StyleConfigData::class.java) }
                .getOrNull() ?: DrawStyleBean.StyleConfigData()
        }
        if (!sizeStyleJson.isNullOrEmpty()) {
            runCatching { JSON.parseObject(sizeStyleJson, DrawStyleBean::class.java) }.getOrNull()?.let {
                config.sizeDrawStyleId = it.drawStyleId
            }
        }
    }

    /**
     * Loads the sizes and keeps the configured one (the first portrait one when none is set), then
     * the configured digital human and background, the member's quota and the feature flags.
     */
    fun loadStart() {
        launchRequest({
            val sizes = DrawStyleApi.getDrawStyleList(1, null, SIZE_STYLE_TYPE, null, null).filterNotNull()
            val size = sizes.firstOrNull { it.drawStyleId == config.sizeDrawStyleId }
                ?: sizes.firstOrNull { it.height > it.width } ?: sizes.first()
            sizeStyle.value = size
            if (config.avatarDrawStyleId > 0) {
                DrawStyleApi.singleDrawStyle(config.avatarDrawStyleId)?.let { avatar.value = it }
            }
            if (config.backgroundDrawStyleId > 0) {
                DrawStyleApi.singleDrawStyle(config.backgroundDrawStyleId)?.let { background.value = it }
            }
        }, onError = { uiState.toastEvent.value = it.message })
        requestNoLoading({
            memberInfo.value = UserApi.getMyMemberInfo()
            videoToTextOpen.value = CommonApi.oemInstitutionAuth().openVideoToText == 1
        })
    }

    fun loadAvatars(page: Int) {
        val size = sizeStyle.value ?: return
        requestNoLoading({
            avatarList.value = DrawStyleApi.getDrawStyleList(page, null, AVATAR_STYLE_TYPE, size.drawStyleId, null).filterNotNull()
        }, onFailureApi = { if (it.code == -1) avatarList.value = ArrayList() else uiState.toastEvent.value = it.message })
    }

    fun loadBackgrounds(page: Int) {
        val size = sizeStyle.value ?: return
        requestNoLoading({
            backgroundList.value = DrawStyleApi.getDrawStyleList(page, null, BACKGROUND_STYLE_TYPE, size.drawStyleId, null).filterNotNull()
        }, onFailureApi = { if (it.code == -1) backgroundList.value = ArrayList() else uiState.toastEvent.value = it.message })
    }

    fun loadCustomBackgrounds(page: Int) {
        requestNoLoading({
            customBackgroundList.value = UserApi.myAlbumDrawWorkList(ALBUM_WORK_TYPE, page)
        }, onFailureApi = { if (it.code == -1) customBackgroundList.value = ArrayList() else uiState.toastEvent.value = it.message })
    }

    /** Uploads an image as a background of the user's own (an album work). */
    fun uploadBackground(path: String) {
        launchRequest({
            val url = CommonApi.uploadImage(path).url
            DrawStyleApi.createOriginalDrawWork(url)
            backgroundUploaded.value = url
        }, onError = { uiState.toastEvent.value = it.message })
    }

    /** Makes the audio of the current text and voice and hands its URL to auditionUrl. */
    fun audition() {
        val text = dubbingText.value.orEmpty()
        val voiceId = voice.value?.drawStyleId ?: 0L
        if (text.isEmpty() || voiceId <= 0) return
        launchRequest({
            val result = DrawStyleApi.createAvatarAudioDrawWork(voiceId, voiceSpeed.value ?: 1f, voiceVolume.value ?: 80, text, 0)
            val work = DrawStyleApi.getSingleAudioDrawWork(result!!.drawWorkId)
            if (work.workAudioUrl.isNullOrEmpty()) uiState.toastEvent.value = work.workResultMsg else auditionUrl.value = work.workAudioUrl
        }, onError = { uiState.toastEvent.value = it.message })
    }

    /**
     * What is missing before a video can be made: null when ready, else the reason (a string
     * resource id).
     */
    fun missingPart(): Int? = when {
        (avatar.value?.drawStyleId ?: 0L) <= 0 -> com.alneza.huitun.R.string.text_toast_select_digital
        localAudio.value == null && dubbingText.value.isNullOrEmpty() -> com.alneza.huitun.R.string.text_toast_input_text
        localAudio.value == null && (voice.value?.drawStyleId ?: 0L) <= 0 -> com.alneza.huitun.R.string.text_toast_select_voice_style
        else -> null
    }

    /**
     * Sends the creation: avatarRect is where the digital human stands in the output's pixels.
     * A local audio file is uploaded first and replaces the text and voice.
     */
    fun createVideo(avatarRect: Rect) {
        val size = sizeStyle.value ?: return
        val avatarId = avatar.value?.drawStyleId ?: return
        val bg = background.value
        launchRequest({
            val audio = localAudio.value
            val audioUrl = audio?.let { CommonApi.uploadAudio(it.path).url }
            val result = DrawStyleApi.createAvatarVideoDrawWork(
                avatarId,
                if (audio == null) voice.value?.drawStyleId ?: 0L else 0L,
                if (bg != null && bg.drawWorkId == 0L) bg.drawStyleId else 0L,
                bg?.drawWorkId ?: 0L,
                size.drawStyleId,
                voiceSpeed.value ?: 1f,
                voiceVolume.value ?: 80,
                if (audio == null) dubbingText.value else null,
                audioUrl,
                avatarRect.left, avatarRect.top, avatarRect.width(), avatarRect.height()
            )
            // The works lists refresh on 1056.
            EventBus.getDefault().post(EventMessage(1056, ""))
            createdWork.value = DrawStyleApi.getCreateDrawWorkDetail(result!!.drawWorkId)
        }, onError = { uiState.toastEvent.value = it.message })
    }

    companion object {
        const val SIZE_STYLE_TYPE = 2041
        const val AVATAR_STYLE_TYPE = 2011
        /** Preset backgrounds (inferred: no caller names this type). */
        const val BACKGROUND_STYLE_TYPE = 2012
        /** Images the user uploaded as backgrounds (album works, inferred). */
        const val ALBUM_WORK_TYPE = 2010
    }
}
