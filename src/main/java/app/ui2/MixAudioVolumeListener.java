/*
 * Writes the mix-volume slider value into MixAudioActivity's timeView as a whole percentage, for
 * both user and programmatic changes.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.MixAudioActivity;

// Shows the mix volume slider value as a percentage
public final class MixAudioVolumeListener implements Slider.OnChangeListener {

    public final MixAudioActivity activity;

    public MixAudioVolumeListener(MixAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        // Math.round rounds to the nearest integer, so 42.6 shows as 43%.
        this.activity.timeView.setText(Math.round(value) + "%");
    }
}
