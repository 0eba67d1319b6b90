/*
 * Lets the user add audio to a live resource, either by picking audio files or by entering text in
 * a dialog. The target LiveResourceBean arrives as a JSON string extra, written by start and
 * parsed lazily on first use. Picked files pass through a permission check, the audio picker, a
 * multi-file upload with a progress dialog, and finally the view model. Once the view model posts
 * to resultLiveData, a success dialog appears, an EventBus message goes out and the screen closes.
 */
package com.alneza.huitun.ui.live

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alneza.huitun.R
import com.alneza.huitun.bean.DrawStyleBean
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.dialog.DialogCreationInputText
import com.alneza.huitun.network.UploadFileManager
import com.alneza.huitun.ui.live.viewmodel.DigitalLiveSoundAddViewModel
import com.zt.commonlib.base.BaseActivity
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionRequester
import toast.ToastUtil
import engine.ImageCompressEngine as PictureCompressEngine
import engine.GlideEngine as PictureImageEngine
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import event.EventMessage
import toast.ToastUtil as ToastHelper
import ui.ActivityDigitalLiveSoundAddBinding
import app.permission.PermissionRequestHandler

/**
 * 上传音频 Activity
 */
class DigitalLiveSoundAddActivity:BaseActivity<DigitalLiveSoundAddViewModel, ActivityDigitalLiveSoundAddBinding>() {


    /**
     * Parsed only on first access, which is inside the picker or dialog callbacks, so it is never
     * read before the intent is available.
     */
    private val liveResourceBean by lazy {
        parseLiveResourceBean()
    }

    /**
     * A missing or malformed extra does not crash the screen; it falls back to an empty
     * LiveResourceBean.
     */
    private fun parseLiveResourceBean(): LiveResourceBean {
        return try {
            JSON.parseObject(
                intent.getStringExtra("LiveResourceBean"),
                object : TypeReference<LiveResourceBean>() {})
        } catch (exception: java.lang.Exception) {
            exception.printStackTrace()
            LiveResourceBean()
        }
    }

    companion object {

        /**
         * The extra key here must match the key read in parseLiveResourceBean, because the bean
         * travels as a JSON string rather than as a Parcelable.
         */
        fun start(context: Context, liveResourceBean: LiveResourceBean) {
            val intent = Intent(context, DigitalLiveSoundAddActivity::class.java)
            intent.putExtra("LiveResourceBean", JSON.toJSONString(liveResourceBean))
            context.startActivity(intent)
        }

    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Every emission, whether from createSoundLiveItem or createSoundLiveItemText, leads to
        // the same success flow.
        viewModel.resultLiveData.observe(this) {
            showSuccessMsgDialog(resources.getString(R.string.text_toast_upload_success)) {
                // Event code 3061 with an empty payload is posted before finish(), so subscribers
                // are told before this screen goes away.
                EventBus.getDefault().post(EventMessage<Any>(3061, ""))
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("上传音频")
        mBinding.audioViewParent.setOnClickListener {
            onPickAudioClick()
        }
        mBinding.editNameViewParent.setOnClickListener {
            onEditNameClick()
        }
    }

    /**
     * Returning true lets BaseActivity handle EventBus registration for this screen.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    private fun onPickAudioClick() {
        // Asks for READ_MEDIA_AUDIO only. The picker opens only from onWithoutPermissionCallback,
        // and only when allGranted is true.
        PermissionRequester.with(this@DigitalLiveSoundAddActivity).permission(arrayOf(android.Manifest.permission.READ_MEDIA_AUDIO)).interceptor(PermissionRequestHandler()).request(object : PermissionCallback {
            override fun onDenied(permissions: List<String>, never: Boolean) {
                // This callback always shows the no-permission toast, whatever the value of never.
                ToastUtil.show("当前暂无权限")
            }

            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) {
                    // Opens an audio-only picker without a camera entry, allowing between 1 and 9
                    // selections.
                    PictureSelector.create(this@DigitalLiveSoundAddActivity).openGallery(SelectMimeType.ofAudio()).setImageEngine(PictureImageEngine.create()).isDisplayCamera(false).setCompressEngine(
                        PictureCompressEngine()).setMaxSelectNum(9).setMinSelectNum(1).isOriginalControl(true).isOpenClickSound(true).forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(medias: ArrayList<LocalMedia>) {
                            // An empty result is rejected with a toast and starts no upload.
                            if (medias.isEmpty()) {
                                ToastHelper.show(resources.getString(R.string.text_select_audio_fail))
                                return
                            } else {
                                val audioPaths: MutableList<String> = ArrayList()
                                for (media in medias) {
                                    // Picks the path for each file in the order cutPath,
                                    // compressPath, realPath. For example, an empty cutPath with a
                                    // compressPath of "/a.mp3" adds "/a.mp3".
                                    if (TextUtils.isEmpty(media.cutPath)) {
                                        if (TextUtils.isEmpty(media.compressPath)) {
                                            audioPaths.add(media.realPath)
                                        } else {
                                            audioPaths.add(media.compressPath)
                                        }
                                    } else {
                                        audioPaths.add(media.cutPath)
                                    }
                                }
                                //上传音频
                                showProgressDialog(true, 0, 100, resources.getString(R.string.text_toast_upload_schedule) + ":" + 0)
                                // On success the uploaded result is handed to createSoundLiveItem
                                // along with the bean. Each progress tick redraws the dialog with
                                // text such as "…:2/5".
                                UploadFileManager.get().uploadMusicList(audioPaths, {
                                    dismissProgressDialog()
                                    viewModel.createSoundLiveItem(liveResourceBean, it)
                                }, {
                                    // On failure the progress dialog is closed before the error
                                    // dialog is shown, so the two never overlap.
                                    dismissProgressDialog()
                                    showErrorMsgDialog(resources.getString(R.string.text_toast_upload_error))
                                }, { uploadCount, totalCount ->
                                    showProgressDialog(false, uploadCount, totalCount, resources.getString(R.string.text_toast_upload_schedule) + ":" + uploadCount + "/" + totalCount)
                                })
                            }
                        }

                        /**
                         * 选择取消回调
                         */
                        override fun onCancel() {}
                    })
                } else {
                    ToastUtil.show("当前暂无权限")
                }
            }
        })
    }

    private fun onEditNameClick() {
        // The input dialog cannot be dismissed by tapping outside it. Its send callback passes the
        // bean, the chosen style id, the text and the two extra values straight to
        // createSoundLiveItemText.
        XPopup.Builder(mContext).dismissOnTouchOutside(false).asCustom(DialogCreationInputText(mContext, "", selectSoundTemp = DrawStyleBean(), complateCall = { inputString, f, i, selectSound ->
            viewModel.createSoundLiveItemText(liveResourceBean, selectSound.getDrawStyleId(), inputString ?: "", f, i)
        })).show()
    }

    override fun layoutId(): Int {
        return R.layout.activity_digital_live_sound_add
    }
}
