/*
 * Holds one MediaPlayer at a time: a fresh start releases the old one, builds a new one, prepares
 * it asynchronously and plays it from the prepared callback, while start after pause resumes the
 * same instance. Callbacks from a player that is no longer current are dropped. The progress
 * runnable reposts itself on a main-thread Handler while playing, and pause, completion and
 * releasePlayer remove it.
 */
package audio

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper

/**
 * Plays one audio source (a file path or URL) for an audition, telling its PlayListener about
 * loading, start, progress (every 200 ms), pause, stop, completion and errors. setSource keeps the
 * source; start plays it from its start (or goes on after pause); stop ends the playback; release
 * frees the player for good.
 */
class AudioPlayer(private val context: Context) {

    interface PlayListener {
        fun onStart()
        fun onStop()
        /**
         * code is -1 when there is no source or setup threw; otherwise it is MediaPlayer's what
         * value, with extra put into msg.
         */
        fun onError(code: Int, msg: String?)
        fun onProgress(currentPosition: Int, duration: Int)
        fun onLoading()
        fun onComplete()
        fun onPause()
    }

    private val handler = Handler(Looper.getMainLooper())
    private var listener: PlayListener? = null
    private var player: MediaPlayer? = null
    private var source: String? = null
    private var paused = false
    /**
     * Reports, then reposts itself 200 ms later only while playing, so the loop ends on its own;
     * an isPlaying call that throws counts as stopped.
     */
    private val progress = object : Runnable {
        override fun run() {
            val current = player ?: return
            if (runCatching { current.isPlaying }.getOrDefault(false)) {
                listener?.onProgress(current.currentPosition, current.duration)
                handler.postDelayed(this, 200)
            }
        }
    }

    fun setPlayListener(listener: PlayListener?) {
        this.listener = listener
    }

    fun setSource(source: String?) {
        this.source = source
    }

    fun isPlaying(): Boolean = player?.let { runCatching { it.isPlaying }.getOrDefault(false) } ?: false

    fun start() {
        val current = player
        // Resume path: it keeps the position and sends no onLoading, even if setSource changed the
        // source in the meantime.
        if (current != null && paused) {
            paused = false
            current.start()
            listener?.onStart()
            handler.post(progress)
            return
        }
        val path = source
        if (path.isNullOrEmpty()) {
            listener?.onError(-1, "no audio source")
            return
        }
        // The old player is released first, so its callbacks fail the identity checks below.
        releasePlayer()
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        listener?.onLoading()
        try {
            mediaPlayer.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build())
            mediaPlayer.setDataSource(path)
            mediaPlayer.setOnPreparedListener {
                if (player !== it) return@setOnPreparedListener
                it.start()
                listener?.onStart()
                handler.post(progress)
            }
            // The player is kept with paused false, so the next start reloads the source from the
            // beginning.
            mediaPlayer.setOnCompletionListener {
                if (player !== it) return@setOnCompletionListener
                handler.removeCallbacks(progress)
                listener?.onComplete()
            }
            mediaPlayer.setOnErrorListener { mp, what, extra ->
                if (player === mp) {
                    releasePlayer()
                    listener?.onError(what, "cannot play $path ($extra)")
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            releasePlayer()
            listener?.onError(-1, e.message)
        }
    }

    fun pause() {
        val current = player ?: return
        // Pausing while the player is still loading does nothing, so the prepared callback will
        // still start playback.
        if (isPlaying()) {
            current.pause()
            paused = true
            handler.removeCallbacks(progress)
            listener?.onPause()
        }
    }

    fun stop() {
        if (player == null) return
        releasePlayer()
        listener?.onStop()
    }

    /**
     * After this nothing is reported, though start can still build a new player.
     */
    fun release() {
        releasePlayer()
        listener = null
    }

    private fun releasePlayer() {
        handler.removeCallbacks(progress)
        player?.let { runCatching { it.release() } }
        player = null
        paused = false
    }
}
