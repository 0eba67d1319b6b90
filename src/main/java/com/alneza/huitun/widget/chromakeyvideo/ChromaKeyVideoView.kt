package com.alneza.huitun.widget.chromakeyvideo

import android.content.Context
import android.graphics.PixelFormat
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10

/**
 * Plays the digital human's green-screen video with the green keyed out, so the room's background
 * shows through: a MediaPlayer decodes into a SurfaceTexture, and each frame is drawn with a shader
 * that makes pixels near the key colour transparent. setVideoByUrl plays one video (from its
 * start); when it ends the OnVideoEndedListener is told, and the room then gives the next one.
 * onResume/onPause (from the screen's) start and stop rendering and playback.
 */
class ChromaKeyVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : GLSurfaceView(context, attrs) {

    interface OnVideoEndedListener {
        fun onVideoEnded()
    }

    private var player: MediaPlayer? = null
    private var videoEndedListener: OnVideoEndedListener? = null
    private var currentUrl: String? = null
    private var resumed = true
    private val renderer = KeyRenderer()

    init {
        setEGLContextClientVersion(2)
        setEGLConfigChooser(8, 8, 8, 8, 16, 0)
        holder.setFormat(PixelFormat.TRANSLUCENT)
        setZOrderMediaOverlay(true)
        setRenderer(renderer)
        renderMode = RENDERMODE_WHEN_DIRTY
    }

    fun setOnVideoEndedListener(listener: OnVideoEndedListener?) {
        videoEndedListener = listener
    }

    /** Plays url from its start, in place of the video playing now. */
    fun setVideoByUrl(url: String?) {
        currentUrl = url
        releasePlayer()
        if (url.isNullOrEmpty()) return
        val mediaPlayer = MediaPlayer()
        player = mediaPlayer
        try {
            mediaPlayer.setDataSource(url)
            renderer.surface?.let { mediaPlayer.setSurface(it) }
            mediaPlayer.setOnPreparedListener { if (resumed && player === it) it.start() }
            mediaPlayer.setOnCompletionListener { if (player === it) videoEndedListener?.onVideoEnded() }
            mediaPlayer.setOnErrorListener { mp, what, extra ->
                Log.w(TAG, "cannot play $url ($what, $extra)")
                // A video that can't be played counts as played, so the room goes on to the next.
                if (player === mp) post { videoEndedListener?.onVideoEnded() }
                true
            }
            mediaPlayer.prepareAsync()
        } catch (e: Exception) {
            Log.w(TAG, "cannot open $url", e)
            releasePlayer()
            currentUrl = null
            // A video that can't be opened counts as played, so the room goes on to the next.
            post { videoEndedListener?.onVideoEnded() }
        }
    }

    /** The video playing (or being prepared), null when none. */
    fun getVideoUrl(): String? = currentUrl

    override fun onResume() {
        super.onResume()
        resumed = true
        player?.let { if (!it.isPlaying) runCatching { it.start() } }
    }

    override fun onPause() {
        resumed = false
        player?.let { if (it.isPlaying) runCatching { it.pause() } }
        super.onPause()
    }

    override fun onDetachedFromWindow() {
        releasePlayer()
        super.onDetachedFromWindow()
    }

    private fun releasePlayer() {
        player?.let { runCatching { it.release() } }
        player = null
    }

    /** Draws the latest video frame with the key colour made transparent. */
    private inner class KeyRenderer : Renderer, SurfaceTexture.OnFrameAvailableListener {
        var surface: Surface? = null
        private var texture: SurfaceTexture? = null
        private var program = 0
        private var textureId = 0
        private val transform = FloatArray(16).also { Matrix.setIdentityM(it, 0) }
        private val quad: FloatBuffer = ByteBuffer.allocateDirect(QUAD.size * 4).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(QUAD).also { it.position(0) }

        override fun onSurfaceCreated(gl: GL10?, config: EGLConfig?) {
            val ids = IntArray(1)
            GLES20.glGenTextures(1, ids, 0)
            textureId = ids[0]
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR)
            GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR)
            program = buildProgram()
            val oldSurface = surface
            val oldTexture = texture
            val surfaceTexture = SurfaceTexture(textureId).apply { setOnFrameAvailableListener(this@KeyRenderer) }
            texture = surfaceTexture
            val newSurface = Surface(surfaceTexture)
            surface = newSurface
            post {
                player?.setSurface(newSurface)
                // The old surface is released only after the player has been handed the new one.
                oldSurface?.release()
                oldTexture?.release()
            }
        }

        override fun onSurfaceChanged(gl: GL10?, width: Int, height: Int) {
            GLES20.glViewport(0, 0, width, height)
        }

        override fun onDrawFrame(gl: GL10?) {
            GLES20.glClearColor(0f, 0f, 0f, 0f)
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
            val surfaceTexture = texture ?: return
            surfaceTexture.updateTexImage()
            surfaceTexture.getTransformMatrix(transform)
            GLES20.glUseProgram(program)
            GLES20.glEnable(GLES20.GL_BLEND)
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)
            val position = GLES20.glGetAttribLocation(program, "aPosition")
            val coord = GLES20.glGetAttribLocation(program, "aCoord")
            quad.position(0)
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad)
            GLES20.glEnableVertexAttribArray(position)
            quad.position(2)
            GLES20.glVertexAttribPointer(coord, 2, GLES20.GL_FLOAT, false, 16, quad)
            GLES20.glEnableVertexAttribArray(coord)
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTransform"), 1, false, transform, 0)
            GLES20.glUniform3f(GLES20.glGetUniformLocation(program, "uKey"), 0f, 1f, 0f)
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0)
            GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId)
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
        }

        override fun onFrameAvailable(surfaceTexture: SurfaceTexture?) {
            requestRender()
        }

        private fun buildProgram(): Int {
            val vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER)
            val fragment = compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER)
            return GLES20.glCreateProgram().also {
                GLES20.glAttachShader(it, vertex)
                GLES20.glAttachShader(it, fragment)
                GLES20.glLinkProgram(it)
            }
        }

        private fun compile(type: Int, source: String): Int = GLES20.glCreateShader(type).also {
            GLES20.glShaderSource(it, source)
            GLES20.glCompileShader(it)
        }
    }

    private companion object {
        const val TAG = "ChromaKeyVideoView"

        /** x, y, u, v of the four corners, as a triangle strip. */
        val QUAD = floatArrayOf(-1f, -1f, 0f, 0f, 1f, -1f, 1f, 0f, -1f, 1f, 0f, 1f, 1f, 1f, 1f, 1f)

        const val VERTEX_SHADER = """
            attribute vec4 aPosition;
            attribute vec4 aCoord;
            uniform mat4 uTransform;
            varying vec2 vCoord;
            void main() {
                gl_Position = aPosition;
                vCoord = (uTransform * aCoord).xy;
            }"""

        /** Pixels whose chroma is near the key's get transparent, with a soft edge. */
        const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;
            uniform samplerExternalOES uTexture;
            uniform vec3 uKey;
            varying vec2 vCoord;
            vec2 chroma(vec3 c) {
                return vec2(-0.169 * c.r - 0.331 * c.g + 0.5 * c.b, 0.5 * c.r - 0.419 * c.g - 0.081 * c.b);
            }
            void main() {
                vec4 color = texture2D(uTexture, vCoord);
                float distance = length(chroma(color.rgb) - chroma(uKey));
                float alpha = smoothstep(0.12, 0.22, distance);
                gl_FragColor = vec4(color.rgb * alpha, alpha);
            }"""
    }
}
