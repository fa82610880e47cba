/*
 * Prepares a SettingActivity's screen in one of two ways chosen by kind. Kind 0 highlights new
 * items through the activity's eventTracker, and shows or hides the migration item based on the
 * Android version and a stored flag. Any other kind settles the current record source mode, reads
 * a preferred mic axis, and builds sourceConfig from both before refreshing the source UI.
 */
package app.ui2

import android.os.Build
import android.view.View
import app.media.PrefsStore
import app.recorder.source.SourceModeConfig
import com.solvavan.superrecorder.activity.SettingActivity
import com.solvavan.superrecorder.helper.recorder.`RecordSourceAxis$Mic`
import kotlin.jvm.internal.i_2

class SettingsInitRunnable(private val activity: SettingActivity, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The mic highlight applies only on API level 29 and above.
                if (Build.VERSION.SDK_INT >= 29 && activity.eventTracker.isNew("mic")) {
                    activity.highlight(activity.micSourceItem)
                }
                if (activity.eventTracker.isNew("rq")) {
                    activity.highlight(activity.effectItem)
                }
                // On API 29 and below, or once migration_completed is true, the item is hidden and
                // marked seen instead of being given a click handler.
                if (Build.VERSION.SDK_INT <= 29 || PrefsStore.getInstance()
                        .prefs.getBoolean("migration_completed", false)
                ) {
                    activity.migrationItem.setVisibility(View.GONE)
                    activity.eventTracker.markSeen("migration")
                } else {
                    if (activity.eventTracker.isNew("migration")) {
                        activity.highlight(activity.migrationItem)
                    }
                    // The activity itself receives migration clicks, so it must implement
                    // View.OnClickListener.
                    activity.migrationItem.setOnClickListener(activity)
                }
            }

            else -> {
                val mode =
                    activity.recordSourceManager.getMode(activity.recordSourceManager.currentMode)
                // Pro-only source modes fall back when the user is not pro
                if (mode != null && mode.enabled && !i_2.t()) {
                    activity.recordSourceManager.reset()
                }
                // currentMode is read after any reset, so the slot reflects the mode left by the
                // fallback.
                activity.currentSlot = activity.recordSourceManager.currentMode
                val slot = activity.currentSlot
                val storedMicAxis = PrefsStore.getInstance()
                    .prefs.getString("prefer_mic_axis", null)
                var axis: `RecordSourceAxis$Mic`? = null
                if (storedMicAxis != null) {
                    try {
                        // An unknown stored name makes valueOf throw IllegalArgumentException. The
                        // exception is caught and axis stays null, the same as when nothing was
                        // stored.
                        axis = `RecordSourceAxis$Mic`.valueOf(storedMicAxis)
                    } catch (e: IllegalArgumentException) {
                    }
                }
                activity.sourceConfig = SourceModeConfig.fromSourceMode(slot, axis)
                activity.refreshRecordSourceUi()
            }
        }
    }
}
