/*
 * Copies every slider change into the voice change screen's rateValue, whether the user or code
 * moved it.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;

public final class VoiceSpeedListener implements Slider.OnChangeListener {
    public final VoiceChangeActivity activity;

    public VoiceSpeedListener(VoiceChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        activity.rateValue = value;
    }
}
