package app.cloudsync

import androidx.lifecycle.e1_2

/** Posted to the main thread: tells the state listeners the cloud state of one audio. */
class AudioTaskRunnable(val audioId: Long, val reason: String) : Runnable {
    override fun run() {
        e1_2.i("CloudSync", "notifyCloudState audioId=$audioId reason=$reason")
        CloudSync.notifyCloudStateChanged(audioId)
    }
}
