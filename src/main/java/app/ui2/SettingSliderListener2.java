/*
 * Logs a settings click event named after its entry each time the user lifts a finger from the
 * slider; touching down logs nothing.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.SettingActivity;

import app.analytics.BqGateway;

public final class SettingSliderListener2 implements Slider.OnSliderTouchListener {
    public final SettingActivity activity;
    public final String entryName;

    public SettingSliderListener2(SettingActivity activity, String entryName) {
        this.activity = activity;
        this.entryName = entryName;
    }

    @Override
    public final void onStartTrackingTouch(Slider slider) {
    }

    @Override
    public final void onStopTrackingTouch(Slider slider) {
        int defaultIndex = SettingActivity.DEFAULT_INDEX;
        // Only the entry name varies between sliders; the value the slider was set to is not sent.
        BqGateway.logUiClick("settings", "settings", "click_settings_entry", this.entryName,
                null, null);
    }

}
