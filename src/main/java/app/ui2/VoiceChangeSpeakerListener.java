/*
 * Pitch slider listener whose target depends on the voice change screen's mode. In speaker mode,
 * the value is stored per selected speaker. Otherwise it goes to pitchValue.
 */
package app.ui2;

import com.google.android.material.slider.Slider;
import com.solvavan.superrecorder.activity.VoiceChangeActivity;
import com.solvavan.superrecorder.helper.data.Speaker;

import adapters.SpeakerAdapter;

public final class VoiceChangeSpeakerListener implements Slider.OnChangeListener {
    public final VoiceChangeActivity activity;

    public VoiceChangeSpeakerListener(VoiceChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValueChange(Slider slider, float value, boolean fromUser) {
        VoiceChangeActivity activity = this.activity;
        if (activity.speakerMode) {
            // While suppressSliderCallback is set, speaker-mode changes are dropped, so
            // programmatic slider moves do not overwrite a speaker's saved value.
            if (!activity.suppressSliderCallback) {
                Speaker speaker = activity.speakerAdapter.getSelectedSpeaker();
                if (speaker != null) {
                    // Keyed by speaker id. Only the selected row is then refreshed, and nothing
                    // happens when no speaker is selected.
                    activity.speakerPitchMap.put(speaker.getId(), value);
                    SpeakerAdapter adapter = activity.speakerAdapter;
                    adapter.notifyItemChanged(adapter.selectedIndex);
                }
            }
        } else {
            activity.pitchValue = value;
        }
    }
}
