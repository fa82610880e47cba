/*
 * Refreshes the recorder widgets through the widget helper on each recording event, limits
 * per-sample refreshes to one a second, and detaches from the recording manager when recording
 * stops or finishes.
 */
package app.widget

import app.recorder.stt.RecordingEntry
import androidx.lifecycle.e1_2
import app.ads.WidgetHelper
import app.recorder.source.AudioRecordingManager
import app.recorder.stt.RecordingListener
import com.solvavan.superrecorder.App
import com.solvavan.superrecorder.appwidget.RecorderWidgetProvider
import com.solvavan.superrecorder.helper.stt.bean.ResultData
import java.util.ArrayList

class WidgetUpdater : RecordingListener {

    /**
     * Starting at zero lets the first sample refresh at once.
     */
    var lastUpdateMillis = 0L

    override fun onError(i: Int, msg: String) {
        refreshWidget()
    }

    override fun onPaused() {
        refreshWidget()
    }

    override fun onStopped() {
        refreshWidget()
        // The flag keeps removal to one call even if both onStopped and onFinished arrive.
        if (registered) {
            AudioRecordingManager.getInstance().removeListener(this)
            registered = false
        }
    }

    override fun onSample(s: Short, audioAnalyzeTime: Long, curProgress: Long) {
        // Refresh at most once per second
        val now = System.currentTimeMillis()
        // With a last update at 10000 ms, a sample at 10700 returns early and one at 11000
        // refreshes.
        if (now - lastUpdateMillis < 1000) return
        lastUpdateMillis = now
        refreshWidget()
    }

    override fun onFinished(recordItems: ArrayList<RecordingEntry>, sttDuration: Boolean, i: Long) {
        refreshWidget()
        if (registered) {
            AudioRecordingManager.getInstance().removeListener(this)
            registered = false
        }
    }

    override fun onRecordingStarted() {
        refreshWidget()
    }

    /**
     * This is only ever cleared here; while it is false, stop and finish events still refresh but
     * skip removal.
     */
    var registered = false

    companion object {
        @Volatile
        @JvmField
        var instance: WidgetUpdater? = null

        @JvmField
        val lock = e1_2()

        fun refreshWidget() {
            // With no application context, nothing is refreshed.
            val context = App.appContext ?: return
            RecorderWidgetProvider.DEFAULT_CODE
            WidgetHelper.updateAllWidgets(context)
        }
    }
}
