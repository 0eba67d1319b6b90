/*
 * Shows a live room with background image or video banners behind a green-screen work video that
 * plays on a loop. start() puts the room bean and the video list into the Intent as JSON, and this
 * screen parses them lazily from its extras. lazyLoadData asks for media permissions, and only a
 * full grant calls findRoomResource. The view model's LiveData, observed in initListener, then
 * builds the banners and starts the work video. onResume and onPause start and stop both kinds of
 * playback.
 */
package com.alneza.huitun.ui.live

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.permission.PermissionRequestHandler
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.blankj.utilcode.util.FileUtils
import com.alneza.huitun.R
import com.alneza.huitun.bean.LiveResourceBean
import com.alneza.huitun.bean.lite.ResourceRoomBean
import com.alneza.huitun.ui.live.viewmodel.DigitalLiveRoomViewModel
import com.alneza.huitun.widget.chromakeyvideo.ChromaKeyVideoView
import com.alneza.huitun.widget.layer.LayerView
import com.alneza.huitun.widget.hbannerview.hbanner.HBanner
import com.alneza.huitun.widget.hbannerview.hbanner.ImageSubView
import com.alneza.huitun.widget.hbannerview.hbanner.SubView
import com.alneza.huitun.widget.hbannerview.hbanner.VideoSubView
import com.alneza.huitun.widget.hbannerview.hbanner.VideoViewType
import com.zt.commonlib.base.BaseActivity
import kotlinx.coroutines.launch
import media.picker.ConfirmDialogHelper
import toast.ToastUtil as ToastHelper
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions as PermissionRequester
import ui.DigitalLiveRoomBinding

/**
 * 数字直播间页面
 */
class DigitalLiveRoomActivity :
    BaseActivity<DigitalLiveRoomViewModel, DigitalLiveRoomBinding>() {

    /**
     * Position in liveResourceVideoList of the work video now playing; it advances each time a
     * video ends and wraps back to 0.
     */
    private var currentIndex = 0
    /**
     * Whichever banner loader ran last; the lifecycle methods play and pause only that banner.
     */
    private var backgroundBanner: HBanner? = null

    /**
     * Parsed on first access from the "LiveResourceBean" extra that start() writes; if parsing
     * throws, an empty LiveResourceBean is used instead.
     */
    private val liveResourceBean: LiveResourceBean by lazy {
        try {
            val str = intent.getStringExtra("LiveResourceBean")
            JSON.parseObject(str, object : TypeReference<LiveResourceBean>() {})
        } catch (e: Exception) {
            e.printStackTrace()
            LiveResourceBean()
        }
    }

    /**
     * Work videos parsed from the "LiveResourceVideoList" extra; if parsing throws, an empty list
     * is used.
     */
    private val liveResourceVideoList: List<LiveResourceBean> by lazy {
        try {
            val str = intent.getStringExtra("LiveResourceVideoList")
            JSON.parseObject(str, object : TypeReference<MutableList<LiveResourceBean>>() {})
        } catch (e: Exception) {
            e.printStackTrace()
            mutableListOf()
        }
    }

    override fun layoutId(): Int = R.layout.activity_digital_live_room

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /**
     * The keep-screen-on flag is set on the window before super.onCreate, so the display stays on
     * for as long as the room is shown.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //保持屏幕常亮
        window.setFlags(
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
            WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Observers are registered here, before lazyLoadData triggers the resource request, so the
     * results that arrive are handled by these callbacks.
     */
    override fun initListener(savedInstanceState: Bundle?) {
        // 背景图
        viewModel.imageList.observe(this) {
            // 初始化图片banner容器
            loadImageBanners(it)
        }
        // 背景视频
        viewModel.videoList.observe(this) {
            // 初始化视频banner容器
            loadVideoBanners(it)
        }
        // 资源列表
        viewModel.resourceList.observe(this) {
            // 初始化工作视频容器(绿幕)
            bindWorkVideo(it)
        }
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        //权限检查
        val permissions = arrayOf(
            arrayOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            )
        )
        // The four permissions are passed as one group through the spread of the nested array.
        PermissionRequester.with(this).permission(*permissions)
            .interceptor(PermissionRequestHandler())
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    ToastHelper.show(resources.getString(R.string.text_toast_no_permission))
                }

                // A partial grant gets the same toast as a denial, and room resources are then
                // never requested.
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        //获取直播资源
                        viewModel.findRoomResource(liveResourceBean)
                    } else {
                        ToastHelper.show(resources.getString(R.string.text_toast_no_permission))
                    }
                }
            })
    }

    /**
     * Entries with a null or empty locationPath are skipped; every remaining image is
     * center-cropped and shown for 6000 ms before the banner moves on.
     */
    private fun loadImageBanners(list: List<ResourceRoomBean>) {
        backgroundBanner = HBanner.create(mBinding.viewpagerBackground)
        val subs = mutableListOf<SubView>()
        list.forEach {
            if (it.locationPath.isNullOrEmpty()) return@forEach
            val build = ImageSubView.Builder(baseContext).file(FileUtils.getFileByPath(it.locationPath!!))
                .gravity(ImageView.ScaleType.CENTER_CROP)
                .duration(6000L)
                .build()
            subs.add(build)
        }
        backgroundBanner!!.sources(subs)
        backgroundBanner!!.play(true)
    }

    /**
     * Builds on the same viewpagerBackground as the image banner and replaces backgroundBanner, so
     * only the most recently loaded banner is driven by onResume and onPause. The videos are
     * centered, muted, not marked as sub, and given a 600 ms play offset.
     */
    private fun loadVideoBanners(list: List<ResourceRoomBean>) {
        backgroundBanner = HBanner.create(mBinding.viewpagerBackground)
        val subs = mutableListOf<SubView>()
        list.forEach {
            if (it.locationPath.isNullOrEmpty()) return@forEach
            val build = VideoSubView.Builder(baseContext).file(FileUtils.getFileByPath(it.locationPath!!))
                .gravity(VideoViewType.CENTER) // 居中显示
                .playOffset(600L) // 播放偏移值
                .isSub(false)
                .isMute(true) // 静音
                .build()
            subs.add(build)
        }
        backgroundBanner!!.sources(subs)
        backgroundBanner!!.play(true)
    }

    /**
     * Plays the URLs from the Intent's video list, not from the list argument; the listener chains
     * playback so that the videos repeat without end.
     */
    private fun bindWorkVideo(list: List<ResourceRoomBean>) {
        mBinding.videoView.setOnVideoEndedListener(object : ChromaKeyVideoView.OnVideoEndedListener {
            override fun onVideoEnded() {
                // 播放下一个
                currentIndex += 1
                // Wraps around the list. With 3 videos the index goes 0→1→2, then reaches 3 and
                // resets to 0.
                if (currentIndex >= liveResourceVideoList.size) {
                    currentIndex = 0
                }
                //开始播放核心2
                mBinding.videoView.setVideoByUrl(liveResourceVideoList[currentIndex].workVideoUrl)
            }
        })
        //开始播放核心2
        if (liveResourceVideoList.isNotEmpty()) {
            mBinding.videoView.setVideoByUrl(liveResourceVideoList[currentIndex].workVideoUrl)
        }
        list.forEach {
            it.type
        }
        // 贴纸图层：装饰直播间时选中的贴纸，放在保存的位置
        LayerView.showLayers(mBinding.stickerView, list.filter { it.isCheck }, viewModel.layerData(liveResourceBean))
    }

    /**
     * Resumes rendering of the chroma-key view and restarts the current banner, if one has been
     * created.
     */
    override fun onResume() {
        super.onResume()
        //开始渲染核心3
        mBinding.videoView.onResume()
        backgroundBanner?.play(true)
    }

    /**
     * Pauses both views before super.onPause, which is the reverse of the order used in onResume.
     */
    override fun onPause() {
        //停止渲染核心3
        mBinding.videoView.onPause()
        backgroundBanner?.pause(0)
        super.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * super is not called, so back only leaves the room when the confirm dialog, run in
     * lifecycleScope, returns true.
     */
    override fun onBackPressed() {
        lifecycleScope.launch {
            val result = ConfirmDialogHelper.confirm(mContext, getString(R.string.text_dialog_hint_title), getString(R.string.text_exit_live_room), getString(R.string.text_btn_cancel), getString(R.string.text_btn_exit))
            if (result) {
                finish()
            }
        }
    }

    companion object {
        /**
         * Serializes both arguments to JSON under the extra keys that the lazy properties read
         * back.
         */
        fun start(
            context: Context,
            liveResourceBean: LiveResourceBean,
            liveResourceVideoList: MutableList<LiveResourceBean>
        ) {
            context.startActivity(
                Intent(context, DigitalLiveRoomActivity::class.java).apply {
                    putExtra("LiveResourceBean", JSON.toJSONString(liveResourceBean))
                    putExtra(
                        "LiveResourceVideoList",
                        JSON.toJSONString(liveResourceVideoList)
                    )
                }
            )
        }
    }
}
