/*
 * Lets the user pick one video, saves a frame from it as a JPEG cover, uploads both through
 * UploadFileManager, and then submits the work with its title and type. The view model's videoPath
 * and coverPath fields are the shared state. The upload result, or a prefilled work detail, is
 * written into them, and the property callbacks then show the reselect button and the rounded
 * cover image. The activity runs in one of two modes: a new upload started with a type extra, or a
 * re-upload started with a JSON work detail that prefills the page. When submission succeeds,
 * statusLiveData shows a success dialog, an event is posted and the page finishes.
 */
package com.alneza.huitun.ui.digital

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.databinding.Observable
import androidx.lifecycle.lifecycleScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.network.UploadFileManager
import com.alneza.huitun.ui.digital.viewmodel.DigitalUploadViewModel
import com.zt.commonlib.base.BaseActivity
import engine.GlideEngine
import event.EventMessage
import media.picker.DensityUtil.dp2px
import image.loadRoundImage
import app.permission.PermissionRequestHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import com.hjq.permissions.OnPermissionCallback as PermissionCallback
import com.hjq.permissions.XXPermissions as PermissionRequester
import storage.StoragePaths
import toast.ToastUtil
import ui.ActivityDigitalUploadBinding
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 虚拟人 - 视频上传
 */
class DigitalUploadActivity : BaseActivity<DigitalUploadViewModel, ActivityDigitalUploadBinding>() {

    /**
     * There are two entry points, and their extras are read back by readType and by initData.
     */
    companion object {
        /**
         * 上传模式
         * @param type 作品类型
         */
        fun start(context: Context, type: Int) {
            // Only the type extra is set, so initData finds no artDetail and the page runs in
            // new-upload mode.
            val intent = Intent(context, DigitalUploadActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        /**
         * 重新上传模式
         * @param artisticDetail 作品详情
         */
        fun startWithDetail(context: Context, artisticDetail: ArtisticDetailBean) {
            // The detail is serialized with fastjson and parsed back in initData. No type extra is
            // sent, so getUploadType falls back to its default unless the detail's workType is
            // non-null.
            val intent = Intent(context, DigitalUploadActivity::class.java)
            intent.putExtra("artDetail", JSON.toJSONString(artisticDetail))
            context.startActivity(intent)
        }
    }

    /** 上传模式缓存 */
    private val typeLazy by lazy { readType() }

    /** 作品详情 */
    var artisticDetail: ArtisticDetailBean? = null

    /**
     * 读取上传类型
     * @return Int
     */
    private fun readType(): Int {
        // getIntExtra returns 2030 when the extra is missing, and the catch keeps 2030 if reading
        // the intent throws.
        var type = 2030
        try {
            type = intent.getIntExtra("type", 2030)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return type
    }

    /**
     * The first call reads the intent through the lazy delegate, and later calls return that
     * cached value.
     */
    fun getUploadType(): Int {
        return typeLazy
    }

    override fun layoutId(): Int {
        return R.layout.activity_digital_upload
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Runs when videoPath changes, from an upload result or a re-upload prefill. The reselect
        // button is visible only while the path is non-empty.
        viewModel.videoPath.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.videoPath.get().isNullOrEmpty()) {
                    mBinding.btnReselect.visibility = View.GONE
                } else {
                    mBinding.btnReselect.visibility = View.VISIBLE
                }
            }
        })
        // An empty cover clears the image with resource 0. Otherwise the cover is loaded with
        // corners of 5dp converted to pixels.
        viewModel.coverPath.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.coverPath.get().isNullOrEmpty()) {
                    mBinding.ivDigitalVideo.setImageResource(0)
                } else {
                    mBinding.ivDigitalVideo.loadRoundImage(
                        mContext,
                        viewModel.coverPath.get(),
                        dp2px(5f)
                    )
                }
            }
        })
        // The emitted string is handed to showUploadSuccess, which does not use it.
        viewModel.statusLiveData.observe(this) { s ->
            showUploadSuccess(s)
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing or empty extra leaves artisticDetail null, which selects new-upload mode in
        // lazyLoadData and onSubmitClick.
        val artDetail = intent.getStringExtra("artDetail")
        artisticDetail = if (artDetail.isNullOrEmpty()) {
            null
        } else {
            JSON.parseObject(
                artDetail,
                object : TypeReference<ArtisticDetailBean>() {}
            )
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(getString(R.string.text_title_videos_character))
        // The reselect button and the cover image both lead to the same permission request and
        // then the video picker.
        mBinding.btnReselect.setOnClickListener(this::onUploadClick)
        mBinding.ivDigitalVideo.setOnClickListener(this::onVideoClick)
        mBinding.layoutSubmit.setOnClickListener(this::onSubmitClick)
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        // In re-upload mode the result message and the reupload label are shown. The title is
        // prefilled only when it is non-empty. The stored video and cover URLs are set, so the
        // callbacks from initListener can show the reselect button and load the cover.
        if (artisticDetail == null) {
            mBinding.layoutResult.visibility = View.GONE
            mBinding.tvSubmit.text = getString(R.string.text_btn_submit)
        } else {
            mBinding.layoutResult.visibility = View.VISIBLE
            mBinding.tvResultMsg.text = artisticDetail?.workResultMsg
            mBinding.tvSubmit.text = getString(R.string.text_reupload)
            artisticDetail?.workTitle?.let {
                if (it.isNotEmpty()) {
                    mBinding.etWorkTitle.setText(it)
                }
            }
            viewModel.videoPath.set(artisticDetail?.workVideoUrl)
            viewModel.coverPath.set(artisticDetail?.workCoverImage)
        }
    }

    /**
     * 上传视频点击事件
     * @param view View
     */
    private fun onUploadClick(view: View) {
        requestMediaPermissions()
    }

    /**
     * 视频点击事件
     * @param view View
     */
    private fun onVideoClick(view: View) {
        requestMediaPermissions()
    }

    /**
     * 提交点击事件
     * @param view View
     */
    private fun onSubmitClick(view: View) {
        // A re-upload passes the existing drawWorkId and prefers the detail's workType over the
        // intent type. A new upload passes a null id. In both cases the title is trimmed.
        if (artisticDetail != null) {
            viewModel.createAvatarVideoModel(
                artisticDetail?.drawWorkId,
                mBinding.etWorkTitle.getText().toString().trim(),
                artisticDetail?.workType ?: getUploadType()
            )
        } else {
            viewModel.createAvatarVideoModel(null, mBinding.etWorkTitle.getText().toString().trim(), getUploadType())
        }
    }

    /**
     * 请求媒体和相机权限
     */
    private fun requestMediaPermissions() {
        // Requests four permissions. onDenied is empty, so a refusal simply leaves the picker
        // closed.
        PermissionRequester.with(this)
            .permission(
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.CAMERA
                )
            )
            .interceptor(PermissionRequestHandler())
            .request(object : PermissionCallback {
                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // The picker opens only when all four permissions are granted. A partial grant
                    // does nothing.
                    if (all) {
                        // Opens a video-only gallery with exactly one selectable item and no
                        // camera entry.
                        PictureSelector.create(this@DigitalUploadActivity)
                            .openGallery(SelectMimeType.ofVideo())//只选视频
                            .setImageEngine(GlideEngine.createGlideEngine())
                            .setMaxSelectNum(1)
                            .setMinSelectNum(1)
                            .isOriginalControl(true)
                            .isOpenClickSound(true)
                            .isDisplayCamera(false)
                            .forResult(object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: ArrayList<LocalMedia>) {
                                    // An empty result shows a toast and stops before any frame
                                    // extraction.
                                    if (result.isEmpty()) {
                                        ToastUtil.show(
                                            resources.getString(R.string.text_toast_select_video_fail)
                                        )
                                        return
                                    }
                                    val strings: MutableList<String> = ArrayList()
                                    for (localMedia in result) {
                                        // The compressed path is used when it is non-empty,
                                        // otherwise the real path. This gives one path per item,
                                        // so paths[0] matches the first selected media.
                                        if (!TextUtils.isEmpty(localMedia.compressPath)) {
                                            strings.add(localMedia.compressPath)
                                        } else {
                                            strings.add(localMedia.realPath)
                                        }
                                    }
                                    onImageSelected(strings, result)
                                }

                                override fun onCancel() {

                                }
                            })
                    }
                }
            })
    }

    /**
     * Only the first path is used. An empty list returns before any file work.
     */
    override fun onImageSelected(paths: List<String>, list: List<LocalMedia>) {
        super.onImageSelected(paths, list)
        if (paths.isEmpty()) {
            return
        }
        // Reads the sync frame closest to 1 microsecond into the video, and the retriever is
        // released before the file is written.
        val retriever = MediaMetadataRetriever()
        //根据文件路径获取缩略图
        retriever.setDataSource(paths[0])
        //获得第一帧图片
        val bitmap: Bitmap? = retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)
        retriever.release()
        // The cover is written to a fresh path from StoragePaths, and FileOutputStream creates the
        // file.
        val mkdirsAll = StoragePaths.newImagePath(mContext)
        val file = File(mkdirsAll)
        try {
            val bos = BufferedOutputStream(FileOutputStream(file))
            // Compresses the frame as JPEG at quality 50.
            bitmap?.compress(Bitmap.CompressFormat.JPEG, 50, bos)
            bos.flush()
            bos.close()
        } catch (e: IOException) {
            // An I/O failure shows the upload-fail dialog and skips the upload, so the loading
            // indicator is never shown.
            e.printStackTrace()
            showErrorMsgDialog(getString(R.string.text_toast_upload_fail))
            return
        }
        // The loading indicator is shown before the coroutine starts, and both the success and the
        // failure callbacks dismiss it.
        showLoading(getString(R.string.text_toast_uploading))
        lifecycleScope.launch {
            UploadFileManager.get().uploadVideo(
                paths[0],
                file.absolutePath,
                { videoUrl, imageUrl ->
                    dismissLoading()
                    // The returned video and cover URLs are stored through the dialog's callback.
                    // Setting them triggers the property callbacks that update the reselect button
                    // and the cover image.
                    showSuccessMsgDialog(getString(R.string.text_toast_upload_success)) {
                        viewModel.videoPath.set(videoUrl)
                        viewModel.coverPath.set(imageUrl)
                    }
                },
                {
                    dismissLoading()
                    showErrorMsgDialog(getString(R.string.text_toast_upload_fail))
                },
                { _, _ ->
                }
            )
        }
    }

    /**
     * The path argument is ignored. Event 1055 is posted with an empty string before the page
     * finishes.
     */
    private fun showUploadSuccess(path: String) {
        showSuccessMsgDialog(getString(R.string.text_toast_upload_success)) {
            // 发送事件并关闭页面
            EventBus.getDefault().post(EventMessage(1055, ""))
            finish()
        }
    }
}
