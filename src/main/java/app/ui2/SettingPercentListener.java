/*
 * Mirrors a slider holding a fraction from 0 to 1 into SettingActivity's bottom volume label as a
 * truncated percentage, so 0.5 shows as 50%. Only changes made by the user call setVolumeForSlot
 * for slot 1.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.SettingActivity;

// Shows the slider value as a percentage and applies user changes to slot 1
public final class SettingPercentListener implements Slider.OnChangeListener {

    public final SettingActivity activity;

    public SettingPercentListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        SettingActivity settingActivity = this.activity;
        settingActivity.bottomVolumeText.setText(((int) (value * 100.0f)) + "%");
        if (fromUser) {
            settingActivity.setVolumeForSlot(value, 1);
        }
    }
}
