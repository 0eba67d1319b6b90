/*
 * Plays a video file inside a FrameLayout as a banner page and decides when the banner moves on. A
 * pending handOver Runnable, scheduled on prepare and on start, calls finish playOffset ms before
 * the end. Completion and errors cancel it and call finish at once. The paused flag lets start
 * resume a paused video instead of rewinding, while stop clears it so the next start plays from
 * zero.
 */
package com.alneza.huitun.widget.hbannerview.hbanner

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import java.io.File

/**
 * A banner page playing a video file once: muted when isMute, without taking the audio focus when
 * isSub (a video beside the main one), and handing over playOffset ms before its end so the next
 * page is already there when it stops.
 */
class VideoSubView private constructor(
    context: Context,
    val file: File?,
    private val type: VideoViewType,
    private val playOffset: Long,
    private val isSub: Boolean,
    private val isMute: Boolean
) : SubView(context) {

    private val handler = Handler(Looper.getMainLooper())
    /**
     * One Runnable instance, so every removeCallbacks cancels the same scheduled hand-over.
     */
    private val handOver = Runnable { finish() }
    private lateinit var videoView: VideoView
    private var paused = false
    private var playing = false

    override fun createView(): View {
        videoView = VideoView(context)
        // setAudioFocusRequest exists only from API 26, so older devices skip the call.
        if (isSub && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            videoView.setAudioFocusRequest(AudioManager.AUDIOFOCUS_NONE)
        }
        videoView.setOnPreparedListener { player: MediaPlayer ->
            if (isMute) player.setVolume(0f, 0f)
            // The duration is unknown until the video is prepared, so the hand-over is scheduled
            // again here; it is posted only if start has already set playing.
            scheduleHandOver()
        }
        videoView.setOnCompletionListener {
            handler.removeCallbacks(handOver)
            finish()
        }
        videoView.setOnErrorListener { _, _, _ ->
            handler.removeCallbacks(handOver)
            finish()
            true
        }
        file?.let { videoView.setVideoPath(it.absolutePath) }
        val gravity = if (type == VideoViewType.CENTER) Gravity.CENTER else Gravity.FILL
        val size = if (type == VideoViewType.CENTER) FrameLayout.LayoutParams.WRAP_CONTENT else FrameLayout.LayoutParams.MATCH_PARENT
        return FrameLayout(context).apply { addView(videoView, FrameLayout.LayoutParams(size, size, gravity)) }
    }

    override fun start() {
        // Reading view forces the lazy createView, so videoView is initialised before it is used.
        view
        // A new or stopped page rewinds to 0; a paused one resumes where it stopped.
        if (!paused) videoView.seekTo(0)
        paused = false
        playing = true
        videoView.start()
        scheduleHandOver()
    }

    override fun pause() {
        paused = true
        playing = false
        handler.removeCallbacks(handOver)
        videoView.pause()
    }

    override fun stop() {
        paused = false
        playing = false
        handler.removeCallbacks(handOver)
        videoView.pause()
    }

    private fun scheduleHandOver() {
        handler.removeCallbacks(handOver)
        // Example: duration 10000, position 2000 and playOffset 1000 post the hand-over after 7000
        // ms. If playOffset is at or past the time left, nothing is posted and completion calls
        // finish instead.
        val left = videoView.duration - videoView.currentPosition - playOffset
        if (videoView.duration > 0 && left > 0 && playing) {
            handler.postDelayed(handOver, left)
        }
    }

    class Builder(private val context: Context) {
        private var file: File? = null
        private var type = VideoViewType.CENTER
        private var playOffset = 0L
        private var isSub = false
        private var isMute = false

        fun file(file: File?) = apply { this.file = file }

        fun gravity(type: VideoViewType) = apply { this.type = type }

        fun playOffset(playOffset: Long) = apply { this.playOffset = playOffset }

        fun isSub(isSub: Boolean) = apply { this.isSub = isSub }

        fun isMute(isMute: Boolean) = apply { this.isMute = isMute }

        fun build() = VideoSubView(context, file, type, playOffset, isSub, isMute)
    }
}
