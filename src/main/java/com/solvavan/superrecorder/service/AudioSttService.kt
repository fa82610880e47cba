package com.solvavan.superrecorder.service

import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import app.media.NotificationHelper

/**
 * Foreground service that keeps the process alive while file STT tasks run (SttManager). With
 * "action_key" 1 it enters the foreground with the STT notification; 2 (no task left) leaves the
 * foreground and stops the service.
 */
class AudioSttService : Service() {

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        when (intent?.getIntExtra("action_key", 0) ?: 0) {
            1 -> enterForeground()
            else -> {
                stopForeground(true)
                stopSelf()
            }
        }
        return START_NOT_STICKY
    }

    private fun enterForeground() {
        // Creating the helper makes sure the "stt_data_sync" channel exists.
        NotificationHelper()
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: Intent()
        val flags = if (Build.VERSION.SDK_INT >= 31) 67108864 else 134217728
        val notification = NotificationCompat.Builder(this, "stt_data_sync")
            .setSmallIcon(2131231304)
            .setContentTitle(applicationInfo.loadLabel(packageManager))
            .setContentText(getString(2131951949))
            .setProgress(100, 0, true)
            .setOngoing(true)
            .setOnlyAlertOnce(true)
            .setContentIntent(android.app.PendingIntent.getActivity(this, 3, launch, flags))
            .build()
        // Id 3 is the STT sync notification, so its progress updates replace this one.
        if (Build.VERSION.SDK_INT >= 29) {
            startForeground(3, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
        } else {
            startForeground(3, notification)
        }
    }
}
