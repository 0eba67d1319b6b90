/*
 * ViewModel behind a sound-clone creation form: the form inputs are held in ObservableFields, the
 * sample styles come from the server, each sample recording is uploaded and checked, and the
 * checked samples are then submitted. getAudioDrawWorkList fills styleList. uploadAudioAndPass
 * updates one style bean in place and emits it on styleEvent. createAvatarAudioModelDrawWork packs
 * the style beans and soundSex into a JSON payload and sends it along with the form fields. All
 * network work goes through the base launch, which takes success, error and completion callbacks.
 */
package com.alneza.huitun.ui.aldator.viewmodel

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSON
import com.alneza.huitun.bean.AldaTorDataBean
import com.alneza.huitun.bean.AldaTorStyleBean
import com.alneza.huitun.network.api.CommonApi
import com.alneza.huitun.network.api.DrawStyleApi
import com.zt.commonlib.base.BaseViewModel
import livedata.SingleLiveEvent

class AldaTorCreationViewModel : BaseViewModel() {
    val audioModelId: ObservableField<Long> = ObservableField()
    val avatarName: ObservableField<String?> = ObservableField("")
    /**
     * Defaults to 1, so a payload built without touching the form still carries this value.
     */
    val soundSex: ObservableField<Int?> = ObservableField(1)
    val avatarRemark: ObservableField<String?> = ObservableField("")

    val messageEvent: SingleLiveEvent<String> by lazy { createMessageEvent() }
    val styleEvent: SingleLiveEvent<AldaTorStyleBean> by lazy { createStyleEvent() }
    val toastEvent: SingleLiveEvent<String> by lazy { createToastEvent() }

    val styleList = MutableLiveData<List<AldaTorStyleBean>>()

    val dataBean = MutableLiveData<AldaTorDataBean>()

    private fun createMessageEvent(): SingleLiveEvent<String> {
        return SingleLiveEvent();
    }

    private fun createToastEvent(): SingleLiveEvent<String> {
        return SingleLiveEvent();
    }

    private fun createStyleEvent(): SingleLiveEvent<AldaTorStyleBean> {
        return SingleLiveEvent();
    }

    fun createAvatarAudioModelDrawWork(aldaTorStyle: List<AldaTorStyleBean>) {
        launch({
            val bean = AldaTorDataBean()
            bean.soundSex = soundSex.get()
            // Each style becomes one DTO holding its uploaded URL and detection result, in list
            // order.
            for (aldaTorStyleBean in aldaTorStyle) {
                val clientDataDtos = bean.AldaTorDataDtos()
                clientDataDtos.audioId = aldaTorStyleBean.audioId
                clientDataDtos.audioUrl = aldaTorStyleBean.audioPath
                clientDataDtos.isSuccess = aldaTorStyleBean.getIsPass()
                bean.aldaTorInfoDataDtos.add(clientDataDtos)
            }
            // Uses the !! operator, so a null name or remark throws before the request is sent;
            // such a throw reaches the error callback.
            DrawStyleApi.createAvatarAudioModelDrawWork(audioModelId.get(), avatarName.get()!!, avatarRemark.get()!!, JSON.toJSONString(bean))
            // Reached only when the submission call returns without throwing, so observers can
            // treat this emission as success.
            toastEvent.setValue("")
        }, {
            // error
            uiEvents.errorEvent.setValue(it.message)
        }, {
            //completion
        }, showLoadingDialog = true)
    }

    fun getAudioDrawWorkList() {
        launch({
            val list = DrawStyleApi.getAudioModelDemonstration()
            styleList.setValue(list)
        }, {
            //error
            if (it.code == -1) {
                styleList.setValue(ArrayList())
            } else {
                uiEvents.loadAudioListErrorEvent.setValue(it.message)
            }
        }, {
            //completion
            uiEvents.loadAudioListCompletionEvent.setValue("")
        }, showLoadingDialog = false)
    }

    fun uploadAudioAndPass(musicPath: String, aldaTorStyleBean: AldaTorStyleBean) {
        launch({
            val result = CommonApi.uploadAudio(musicPath)
            // Detection needs the URL returned by the upload, so the upload must finish first.
            val answer: AldaTorStyleBean = DrawStyleApi.avatarAudioModelDetect(aldaTorStyleBean.audioId.toInt(), result.url)
            // The caller's bean is changed in place, so any list holding it sees the new path,
            // flags and reason before the event fires.
            aldaTorStyleBean.audioPath = result.url
            aldaTorStyleBean.setIsPass(answer.getIsPass())
            aldaTorStyleBean.reason = answer.reason
            aldaTorStyleBean.setPass(answer.isPass())
            styleEvent.setValue(aldaTorStyleBean)
        }, {
            //error
            uiEvents.errorEvent.setValue(it.message)
        }, {
            // completion

        }, showLoadingDialog = true)
    }
}
