package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Plays one audio source (a file path or URL) with MediaPlayer and reports through PlayListener:
 * onLoading while it prepares, onStart once it plays, onProgress every half second, onComplete at
 * the end, onStop when stopped, onError when it fails. start always begins the current source
 * from the start; each playback gets a new MediaPlayer, released when it ends.
 */
class AudioPlayer(private val context: Context) {

    interface PlayListener {
        fun onStart()
        fun onStop()
        fun onError(code: Int, msg: String?)
        fun onProgress(currentPosition: Int, duration: Int)
        fun onLoading()
        fun onComplete()
        fun onPause()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: PlayListener? = null
    private var source: String? = null
    private var player: MediaPlayer? = null
    private var playing = false

    private val progressTick = object : Runnable {
        override fun run() {
            val p = player ?: return
            if (playing) {
                listener?.onProgress(p.currentPosition, p.duration)
                handler.postDelayed(this, 500)
            }
        }
    }

    fun setPlayListener(listener: PlayListener?) {
        this.listener = listener
    }

    fun setSource(source: String) {
        this.source = source
    }

    fun isPlaying(): Boolean = playing

    fun start() {
        val src = source
        if (src.isNullOrEmpty()) {
            listener?.onError(-1, "no audio source")
            return
        }
        releasePlayer()
        listener?.onLoading()
        val mp = MediaPlayer()
        player = mp
        try {
            mp.setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            mp.setDataSource(src)
            mp.setOnPreparedListener {
                it.start()
                playing = true
                listener?.onStart()
                handler.post(progressTick)
            }
            mp.setOnCompletionListener {
                playing = false
                releasePlayer()
                listener?.onComplete()
            }
            mp.setOnErrorListener { _, what, extra ->
                playing = false
                releasePlayer()
                listener?.onError(what, "playback error $what/$extra")
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            releasePlayer()
            listener?.onError(-1, e.message)
        }
    }

    fun pause() {
        val p = player ?: return
        if (playing) {
            p.pause()
            playing = false
            listener?.onPause()
        }
    }

    /** Stops and frees the current playback; onStop is reported even when nothing played. */
    fun stop() {
        playing = false
        releasePlayer()
        listener?.onStop()
    }

    /** Frees the player without reporting; the listener is dropped too. */
    fun release() {
        playing = false
        releasePlayer()
        listener = null
    }

    private fun releasePlayer() {
        handler.removeCallbacks(progressTick)
        player?.run {
            try {
                reset()
            } catch (ignored: IllegalStateException) {
            }
            release()
        }
        player = null
    }
}
