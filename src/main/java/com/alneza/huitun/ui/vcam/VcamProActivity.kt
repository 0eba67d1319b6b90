/*
 * Mirrors the device screen into this activity's SurfaceView. The start button asks the system for
 * screen-capture consent, and a granted result hands ScreenCaptureService.start a lambda that
 * calls startProjection, which builds a MediaProjection and an auto-mirroring VirtualDisplay aimed
 * at the preview surface. The projection, the display and the `capturing` flag are shared by the
 * buttons, the surface callbacks and releaseCapture. releaseCapture tears all three down, stops
 * the service and restores the buttons, and it runs both from the stop button and from onDestroy.
 */
package com.alneza.huitun.ui.vcam

import android.content.Context
import android.content.Intent
import android.hardware.display.DisplayManager
import android.hardware.display.VirtualDisplay
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Bundle
import android.view.Surface
import android.view.SurfaceHolder
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.alneza.huitun.R
import com.zt.commonlib.base.BaseActivity
import com.zt.commonlib.base.NoViewModel
import toast.ToastUtil as ToastUtils
import ui.VcamProBinding

class VcamProActivity : BaseActivity<NoViewModel, VcamProBinding>() , SurfaceHolder.Callback {
	companion object {
		fun start(context: Context) {
			context.startActivity(Intent(context, VcamProActivity::class.java))
		}
	}

	private var mediaProjection: MediaProjection? = null
	private var virtualDisplay: VirtualDisplay? = null
	/**
	 * Becomes true only after startProjection obtains a projection, so a launched but denied
	 * request leaves it false; it gates the start and stop buttons and both surface callbacks.
	 */
	private var capturing: Boolean = false

	/**
	 * Registered in a property initializer because AndroidX requires result launchers to be
	 * registered before the activity reaches STARTED.
	 */
	private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
		onPermissionResult(result)
	}

	private fun startCapture(view: View) {
		if (capturing) {
			ToastUtils.show("Screen capture already running")
			return
		}
		val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
		launcher.launch(manager.createScreenCaptureIntent())
	}

	private fun stopCapture(view: View) {
		if (capturing) {
			releaseCapture()
		} else {
			ToastUtils.show("No screen capture running")
		}
	}

	private fun onPermissionResult(result: ActivityResult) {
		// A cancelled dialog or a result without data falls through to the denial toast, so no
		// service is started.
		if (result.resultCode == RESULT_OK && result.data != null) {
			ScreenCaptureService.start(this) { startProjection(result.data!!) }
		} else {
			ToastUtils.show("Screen capture permission denied")
		}
	}

	override fun initData(bundle: Bundle?) {
	}

	override fun initListener(bundle: Bundle?) {
	}

	override fun initView(bundle: Bundle?) {
		mBinding.surfaceView.holder.addCallback(this)
		mBinding.startButton.setOnClickListener(this::startCapture)
		mBinding.stopButton.setOnClickListener(this::stopCapture)
	}

	override fun layoutId(): Int {
		return R.layout.activity_vcam_pro
	}

	override fun onDestroy() {
		super.onDestroy()
		releaseCapture()
	}

	fun renderFrame(surface: Surface, label: String) {
	}

	fun startProjection(data: Intent) {
		val manager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
		mediaProjection = manager.getMediaProjection(RESULT_OK, data)
		// If getMediaProjection returns null the block is skipped, leaving `capturing` false and
		// the buttons unchanged.
		mediaProjection?.let { projection ->
			val metrics = resources.displayMetrics
			// Sized from the current display metrics, for example 1080x2400 at 440 dpi, so the
			// mirror matches the real screen.
			virtualDisplay = projection.createVirtualDisplay(
				"VCamProScreen",
				metrics.widthPixels,
				metrics.heightPixels,
				metrics.densityDpi,
				DisplayManager.VIRTUAL_DISPLAY_FLAG_AUTO_MIRROR,
				mBinding.surfaceView.holder.surface,
				null,
				null
			)
			capturing = true
			mBinding.startButton.isEnabled = false
			mBinding.stopButton.isEnabled = true
		}
	}

	override fun surfaceCreated(holder: SurfaceHolder) {
		if (capturing) {
			// A recreated preview surface is a new object, so the running display is re-pointed at
			// it.
			virtualDisplay?.surface = holder.surface
		}
	}

	override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
	}

	override fun surfaceDestroyed(holder: SurfaceHolder) {
		if (capturing) {
			// Detaches the display from the dying surface while keeping the projection alive for a
			// later surfaceCreated.
			virtualDisplay?.surface = null
		}
	}

	fun resetPreview() {
	}

	/**
	 * Safe calls and the null resets let this run even when nothing was started, as onDestroy
	 * does; the display is released before the projection is stopped.
	 */
	fun releaseCapture() {
		virtualDisplay?.release()
		mediaProjection?.stop()
		virtualDisplay = null
		mediaProjection = null
		capturing = false
		ScreenCaptureService.stop(this)
		mBinding.startButton.isEnabled = true
		mBinding.stopButton.isEnabled = false
	}
}
