/*
 * Shows an extracted video whose address travels in ArtisticDetailBean.workText, passed as JSON
 * under the "artDetail" extra. The play button loads that address into an ExoPlayer built in
 * initView, and a Player.Listener feeds every state or is-playing change to applyViewState, which
 * toggles the progress, play-button and info overlays. The save button launches a main-thread
 * coroutine that either asks for storage permission or downloads the file through VideoDownloader
 * behind a loading indicator. onPause and onResume toggle playWhenReady, and onDestroy cancels the
 * save scope and releases the player.
 */
package com.alneza.huitun.ui.videoextract

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.annotation.RequiresApi
import app.video.VideoDownloader
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.TypeReference
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.alneza.huitun.R
import com.alneza.huitun.bean.ArtisticDetailBean
import com.alneza.huitun.ui.videoextract.viewmodel.VideoExtractManagerViewModel
import com.zt.commonlib.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import toast.ToastUtil as ToastUtils
import ui.VideoExtractSuccessBinding

class VideoExtractSuccessActivity : BaseActivity<VideoExtractManagerViewModel, VideoExtractSuccessBinding>() {
	companion object {
		fun start(context: Context, artisticDetailBean: ArtisticDetailBean) {
			val intent = Intent(context, VideoExtractSuccessActivity::class.java)
			// The bean is flattened to a JSON string so it can travel as a String extra;
			// mArtDetail parses it back under the same key.
			intent.putExtra("artDetail", JSON.toJSONString(artisticDetailBean))
			context.startActivity(intent)
		}
	}

	private val mArtDetail: ArtisticDetailBean by lazy {
		JSON.parseObject(intent.getStringExtra("artDetail"), object :
			TypeReference<ArtisticDetailBean>() {})
	}

	private val saver: VideoDownloader by lazy { VideoDownloader(this) }

	/**
	 * SupervisorJob keeps one failed save from cancelling the scope for later clicks; onDestroy
	 * cancels it.
	 */
	private val saveScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

	/**
	 * Assigned in initView; onPause and onResume check isInitialized before touching it.
	 */
	private lateinit var player: ExoPlayer

	private fun playVideo(url: String) {
		val mediaItem = MediaItem.fromUri(Uri.parse(url))
		player.setMediaItem(mediaItem)
		player.prepare()
		player.play()
	}


	@RequiresApi(Build.VERSION_CODES.M)
	private fun requestStorage() {
		// Only below Android Q is write permission requested, with request code 100; on Q and
		// later this does nothing.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			requestPermissions(arrayOf<String>(Manifest.permission.WRITE_EXTERNAL_STORAGE), 100)
		}
	}

	/**
	 * Each callback re-reads the other value from the player, so applyViewState always receives a
	 * current state and is-playing pair.
	 */
	private val listener = object : Player.Listener {
		override fun onPlaybackStateChanged(playbackState: Int) {
			onPlaybackStateChanged(player.isPlaying, playbackState)
		}

		override fun onIsPlayingChanged(isPlaying: Boolean) {
			onPlaybackStateChanged(isPlaying, player.playbackState)
		}
	}

	private fun onPlaybackStateChanged(isPlaying: Boolean, state: Int) {
		runOnUiThread {
			applyViewState(state, isPlaying)
		}
	}

	private fun applyViewState(state: Int, isPlaying: Boolean) {
		// READY hides the spinner and shows the play and info views only when paused. BUFFERING
		// shows the spinner and hides play. ENDED reshows play and info but leaves the spinner as
		// it was. IDLE hides the spinner and shows both.
		when (state) {
			Player.STATE_READY -> {
				mBinding.progressView.visibility = View.GONE
				if (isPlaying) {
					mBinding.playButton.visibility = View.GONE
					mBinding.infoView.visibility = View.GONE
				} else {
					mBinding.playButton.visibility = View.VISIBLE
					mBinding.infoView.visibility = View.VISIBLE
				}
			}

			Player.STATE_BUFFERING -> {
				mBinding.progressView.visibility = View.VISIBLE
				mBinding.playButton.visibility = View.GONE
			}

			Player.STATE_ENDED -> {
				mBinding.playButton.visibility = View.VISIBLE
				mBinding.infoView.visibility = View.VISIBLE
			}

			Player.STATE_IDLE -> {
				mBinding.progressView.visibility = View.GONE
				mBinding.playButton.visibility = View.VISIBLE
				mBinding.infoView.visibility = View.VISIBLE
			}
		}
	}

	private fun onSaveClick(view: View) {
		saveScope.launch {
			val url = mArtDetail.workText
			// For an app name "X" at millis 1700000000000 this yields "X_1700000000000.mp4".
			val fileName = getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".mp4"
			// When permission is missing, this click only asks for it; the user must tap save
			// again to download.
			if (!saver.hasStoragePermission()) {
				requestStorage()
			} else {
				showLoading()
				val success = saver.downloadAndSaveVideo(url!!, fileName)
				if (success) {
					ToastUtils.show(getString(R.string.text_toast_save_success))
				} else {
					ToastUtils.show(getString(R.string.text_toast_error))
				}
				dismissLoading()
			}
		}
	}

	private fun onPlayClick(view: View) {
		val url = mArtDetail.workText
		// Null or empty addresses stop here with a toast, so playVideo never parses a missing URL.
		if (url.isNullOrEmpty()) {
			ToastUtils.show(getString(R.string.text_toast_no_video))
			return
		}
		playVideo(url)
	}

	override fun initData(bundle: Bundle?) {
	}

	override fun initListener(bundle: Bundle?) {
	}

	override fun initView(bundle: Bundle?) {
		setTitle(getString(R.string.text_home_item_video_extract))
		mBinding.saveButton.setOnClickListener(this::onSaveClick)
		mBinding.playButton.setOnClickListener(this::onPlayClick)
		player = ExoPlayer.Builder(this).build()
		player.addListener(listener)
		mBinding.playerView.player = player

	}

	override fun layoutId(): Int {
		return R.layout.activity_video_extract_success
	}

	override fun onDestroy() {
		super.onDestroy()
		saveScope.cancel()
		player.release()
	}

	override fun onPause() {
		super.onPause()
		if (this@VideoExtractSuccessActivity::player.isInitialized) {
			player.playWhenReady = false
		}

	}

	override fun onResume() {
		super.onResume()
		if (this@VideoExtractSuccessActivity::player.isInitialized) {
			player.playWhenReady = true
		}
	}
}
