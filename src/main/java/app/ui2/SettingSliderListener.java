/*
 * Mirrors a slider holding a fraction from 0 to 1 into SettingActivity's left volume label as a
 * truncated percentage, so 0.999 shows as 99%. Only changes made by the user call setVolumeForSlot
 * for slot 0.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.SettingActivity;

// Shows the slider value as a percentage and applies user changes to slot 0
public final class SettingSliderListener implements Slider.OnChangeListener {

    public final SettingActivity activity;

    public SettingSliderListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        SettingActivity settingActivity = this.activity;
        settingActivity.leftVolumeText.setText(((int) (value * 100.0f)) + "%");
        if (fromUser) {
            settingActivity.setVolumeForSlot(value, 0);
        }
    }
}
