/*
 * Applies a chosen recording source slot and microphone on the settings screen. It persists the
 * mic name, rebuilds sourceConfig from the slot and mic, and stores the stereo choice when the
 * config is enabled. Finally it redraws the source UI.
 */
package app.ui2;

import com.google.android.gms.internal.measurement.a_2;
import com.solvavan.superrecorder.activity.SettingActivity;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Channel;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Mic;

import app.media.PrefsStore;
import app.recorder.source.SourceModeConfig;

public final class SourceApplyTask implements Runnable {
    public final SettingActivity activity;
    public final int slot;
    public final RecordSourceAxis$Mic mic;

    public SourceApplyTask(SettingActivity activity, int slot, RecordSourceAxis$Mic mic) {
        this.activity = activity;
        this.slot = slot;
        this.mic = mic;
    }

    @Override
    public void run() {
        SettingActivity activity = this.activity;
        activity.currentSlot = slot;

        // Stored with apply(), which writes asynchronously.
        PrefsStore.getInstance().prefs.edit().putString("prefer_mic_axis", mic.name()).apply();
        // Must precede the enabled check and the refresh, both of which read the new config.
        activity.sourceConfig = SourceModeConfig.fromSourceMode(slot, mic);

        if (activity.sourceConfig.enabled) {
            // The flag is true only for a STEREO channel. Disabled configs leave the stored value
            // unchanged.
            a_2.n(PrefsStore.getInstance().prefs, "prefer_stereo_channel", activity.sourceConfig.channel == RecordSourceAxis$Channel.STEREO);
        }

        activity.refreshRecordSourceUi();
    }
}
