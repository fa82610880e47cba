/*
 * Copies every slider change into the voice change screen's tempoValue, whether the user or code
 * moved it.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;

public final class VoicePitchListener implements Slider.OnChangeListener {
    public final VoiceChangeActivity activity;

    public VoicePitchListener(VoiceChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        activity.tempoValue = value;
    }
}
