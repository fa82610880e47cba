/*
 * Applies voice change slider settings to the player when the user releases a slider, after first
 * refreshing the preset selection. In speaker mode it sets a per-speaker pitch timeline; otherwise
 * it sets one speed and one pitch for the whole audio.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;

public final class VoiceChangeSliderListener implements Slider.OnSliderTouchListener {
    public final VoiceChangeActivity activity;

    public VoiceChangeSliderListener(VoiceChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartTrackingTouch(Slider slider) {

    }

    @Override
    public void onStopTrackingTouch(Slider slider) {
        int flag = VoiceChangeActivity.DEFAULT_FLAG;
        VoiceChangeActivity activity = this.activity;
        activity.updatePresetSelection();
        if (activity.speakerMode) {
            activity.audioPlayer.setSpeakerPitchTimeline(activity.buildSpeakerTimeline());
        } else {
            // Speed is tempo multiplied by rate; for example, 1.2 and 0.5 give 0.6. The semitone
            // value is converted to a ratio by semitonesToRatio.
            activity.audioPlayer.setSpeedAndPitch(activity.tempoValue * activity.rateValue, VoiceChangeActivity.semitonesToRatio(activity.pitchValue));
        }
    }
}
