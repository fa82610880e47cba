/*
 * Keeps SettingActivity's internal-volume label in step with a slider that holds a fraction from 0
 * to 1. For user changes, it also writes the value into the current slot's source mode, both in
 * memory and in PrefsStore.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.SettingActivity;
import app.media.PrefsStore;
import app.recorder.source.QualityOption;
import app.recorder.source.SourceMode;
import app.recorder.source.SourceModeRegistry;

import java.util.ArrayList;
import java.util.Iterator;

// Shows the slider value as a percentage and stores user changes for the selected channels of the current slot
public final class SettingEqualizerListener implements Slider.OnChangeListener {

    public final SettingActivity activity;

    public SettingEqualizerListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        SettingActivity settingActivity = this.activity;
        // The int cast truncates, so 0.755 shows as 75%.
        settingActivity.internalVolumeText.setText(((int) (value * 100.0f)) + "%");
        // Programmatic setValue calls only refresh the label; only a change made by the user is
        // stored.
        if (fromUser) {
            SourceModeRegistry sourceModeRegistry = settingActivity.recordSourceManager;
            // With no registry, or no mode for the current slot, the change is shown but not
            // stored.
            if (sourceModeRegistry != null) {
                SourceMode recordingSourceModel = sourceModeRegistry.getMode(settingActivity.currentSlot);
                if (recordingSourceModel != null) {
                    ArrayList collectChannelIndices = (ArrayList) SettingActivity.collectChannelIndices(recordingSourceModel, true);
                    Iterator it = collectChannelIndices.iterator();
                    while (it.hasNext()) {
                        // Each returned index names an item in the mode's items list. That item's
                        // value and the stored preference for the same slot and index are set
                        // together, so memory and storage hold the same value.
                        int intValue = ((Integer) it.next()).intValue();
                        ((QualityOption) recordingSourceModel.items.get(intValue)).value = value;
                        PrefsStore.getInstance().setRecordSampleValue(value, settingActivity.currentSlot, intValue);
                    }
                }
            }
        }
    }
}
