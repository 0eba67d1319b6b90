package com.alneza.huitun.ui.vcam

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.alneza.huitun.R

/**
 * The foreground service a screen capture runs in: Android 10 and later hand out a MediaProjection
 * only while such a service (of type mediaProjection) is in the foreground. start runs onStarted once
 * the service is there; stop ends it with the capture.
 */
class ScreenCaptureService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL, getString(R.string.text_screen_capture), NotificationManager.IMPORTANCE_LOW)
            )
        }
        val notification: Notification = NotificationCompat.Builder(this, CHANNEL)
            .setSmallIcon(android.R.drawable.presence_video_online)
            .setContentTitle(getString(R.string.text_screen_capture))
            .setContentText(getString(R.string.text_screen_capture_running))
            .setOngoing(true)
            .build()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PROJECTION)
        } else {
            startForeground(NOTIFICATION_ID, notification)
        }
        val callback = pending
        pending = null
        callback?.let { Handler(Looper.getMainLooper()).post(it) }
        return START_NOT_STICKY
    }

    companion object {
        private const val CHANNEL = "screen_capture"
        private const val NOTIFICATION_ID = 3301
        private var pending: (() -> Unit)? = null

        fun start(context: Context, onStarted: () -> Unit) {
            pending = onStarted
            val intent = Intent(context, ScreenCaptureService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }

        fun stop(context: Context) {
            pending = null
            context.stopService(Intent(context, ScreenCaptureService::class.java))
        }
    }
}
