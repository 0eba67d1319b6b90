/*
 * Shows a finished work: it reads the work's details from a JSON string in the launching intent,
 * sets the title and cover thumbnail, and plays the work's video in an ExoPlayer when asked. A
 * player listener passes each playback-state or playing change to applyControlVisibility on the UI
 * thread, which switches the play button, thumbnail and loading view. Saving runs in a
 * main-dispatcher coroutine scope: it checks storage permission through VideoDownloader, downloads
 * under a timestamped name and reports the result by toast. The scope is cancelled and the player
 * released in onDestroy, and callers open the screen through start, which writes the extra that
 * parseArtDetail reads.
 */
package com.alneza.huitun.ui.creation

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import app.video.VideoDownloader
import image.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import com.lxj.xpopup.XPopup
import toast.ToastUtil
import ui.ActivityCreationSuccessBinding

class CreationSuccessActivity : BaseActivity<NoViewModel, ActivityCreationSuccessBinding>() {

    /**
     * Built on the first save click and bound to this activity.
     */
    private val saver by lazy { createSaver() }

    /**
     * Parsed on first access; initView reads it first, so parsing happens while the view is set
     * up.
     */
    private val artDetail by lazy { parseArtDetail() }

    /**
     * Built in initView, so onPause and onResume check isInitialized before touching it.
     */
    private lateinit var player: ExoPlayer

    /**
     * With SupervisorJob, a save coroutine that fails does not cancel the scope, so later clicks
     * can still launch saves. The Main dispatcher lets the coroutine show toasts and loading views
     * directly.
     */
    private val saveScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun initView(savedInstanceState: Bundle?) {
        setTitle(artDetail.workTitle)
        mBinding.ivVideoThumbnail.loadImage(mContext, artDetail.workCoverImage)
        mBinding.btnSaveVideo.setOnClickListener { onSaveClick(it) }
        mBinding.btnPlayer.setOnClickListener { onPlayClick(it) }
        mBinding.ivMore.setOnClickListener { onShareClick(it) }

        player = ExoPlayer.Builder(this).build()
        // Each callback reads the other value from the player, so the visibility logic always gets
        // the current state together with the playing flag.
        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                postControlVisibility(player.isPlaying, state)
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                postControlVisibility(isPlaying, player.playbackState)
            }
        })
        mBinding.playerView.player = player
    }

    override fun initData(savedInstanceState: Bundle?) {

    }

    override fun initListener(savedInstanceState: Bundle?) {

    }

    private fun onShareClick(view: View) {
        XPopup.Builder(mContext)
            .asCenterList("", arrayOf(getString(R.string.text_btn_share_to_douyin))) { _: Int, _: String ->
            }
            .show()
    }

    private fun onPlayClick(view: View) {
        // With an empty URL nothing is handed to the player and only the toast appears.
        if (artDetail.workVideoUrl.isNotEmpty()) {
            playVideo(artDetail.workVideoUrl)
        } else {
            ToastUtil.show(getString(R.string.text_toast_no_video))
        }
    }

    /**
     * Sets a new media item on every call and prepares it again, so each press starts the given
     * URL afresh.
     */
    fun playVideo(url: String) {
        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        player.setMediaItem(mediaItem)
        player.prepare()
        player.play()
    }

    /**
     * Callbacks may arrive off the UI thread; runOnUiThread runs the block at once when already on
     * it, or posts it otherwise.
     */
    fun postControlVisibility(isPlaying: Boolean, state: Int) {
        runOnUiThread {
            applyControlVisibility(state, isPlaying)
        }
    }

    /**
     * In READY, the play button and thumbnail show only while paused. BUFFERING swaps the button
     * for the loading view. ENDED and IDLE bring back the button and thumbnail; IDLE also hides
     * the loading view.
     */
    fun applyControlVisibility(state: Int, isPlaying: Boolean) {
        // For example, pausing while READY fires onIsPlayingChanged(false), so this gets (READY,
        // false) and shows the button and thumbnail again. Any other state value leaves every view
        // as it is.
        when (state) {
            Player.STATE_BUFFERING -> {
                mBinding.loadingView.setVisibility(View.VISIBLE)
                mBinding.btnPlayer.setVisibility(View.GONE)
            }

            Player.STATE_ENDED -> {
                mBinding.btnPlayer.setVisibility(View.VISIBLE)
                mBinding.ivVideoThumbnail.setVisibility(View.VISIBLE)
            }

            Player.STATE_READY -> {
                mBinding.loadingView.setVisibility(View.GONE)
                if (isPlaying) {
                    mBinding.btnPlayer.setVisibility(View.GONE)
                    mBinding.ivVideoThumbnail.setVisibility(View.GONE)
                } else {
                    mBinding.btnPlayer.setVisibility(View.VISIBLE)
                    mBinding.ivVideoThumbnail.setVisibility(View.VISIBLE)
                }
            }

            Player.STATE_IDLE -> {
                mBinding.loadingView.setVisibility(View.GONE)
                mBinding.btnPlayer.setVisibility(View.VISIBLE)
                mBinding.ivVideoThumbnail.setVisibility(View.VISIBLE)
            }

            else -> {}
        }
    }

    override fun layoutId(): Int {
        return R.layout.activity_creation_success
    }


    private fun parseArtDetail(): ArtisticDetailBean {
        // The key must match the one written in start.
        val detailJson = intent.getStringExtra("artDetail")
        return JSON.parseObject(detailJson, object : TypeReference<ArtisticDetailBean>() {})
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the scope stops any save still running before the activity goes away.
        saveScope.cancel()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        if (::player.isInitialized) {
            // Stops playback while hidden; onResume sets it back to true so a prepared video
            // carries on.
            player.playWhenReady = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (::player.isInitialized) {
            player.playWhenReady = true
        }
    }

    private fun createSaver(): VideoDownloader {
        return VideoDownloader(this)
    }

    private fun onSaveClick(view: View) {
        saveScope.launch {
            val videoUrl = artDetail.workVideoUrl
            // The name takes the form "<app name>_<current millis>.mp4", so each click gets its
            // own file name.
            val fileName = "${getString(R.string.app_name)}_${System.currentTimeMillis()}.mp4"

            // 1. 检查权限
            if (saver.hasStoragePermission()) {
                // 已有权限，直接下载
                showLoading()
                // The call suspends inside the main scope, and the returned boolean picks the
                // toast. dismissLoading runs after either outcome.
                val saved = saver.downloadAndSaveVideo(videoUrl, fileName)
                if (saved) {
                    ToastUtil.show(getString(R.string.text_toast_save_success))
                } else {
                    ToastUtil.show(getString(R.string.text_toast_error))
                }
                dismissLoading()
            } else {
                // 2. 请求权限（根据Android版本适配）
                requestStoragePermission()
            }
        }
    }


    @RequiresApi(Build.VERSION_CODES.M)
    private fun requestStoragePermission() {
        // Only below Android Q does this request WRITE_EXTERNAL_STORAGE, using request code 100.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Android 9及以下：请求WRITE_EXTERNAL_STORAGE
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
        }
    }

    companion object {
        /**
         * The bean is serialized to JSON under "artDetail", the key that parseArtDetail later
         * reads back.
         */
        fun start(context: Context, artisticDetailBean: ArtisticDetailBean) {
            val intent = Intent(context, CreationSuccessActivity::class.java)
            intent.putExtra("artDetail", JSON.toJSONString(artisticDetailBean))
            context.startActivity(intent)
        }
    }
}
