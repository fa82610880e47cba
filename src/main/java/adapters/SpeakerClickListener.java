/*
 * Applies a tapped voice preset to the voice change screen. The tapped position indexes the preset
 * adapter's current list. In speaker mode, only the selected speaker's pitch is stored and the
 * per-speaker pitch timeline is rebuilt. Otherwise, the pitch, tempo and rate sliders are set and
 * the player's speed and pitch are updated. Afterwards a task is posted on the view with the
 * position and adapter.
 */
package adapters;

import android.view.View;

import com.solvavan.superrecorder.activity.VoiceChangeActivity;
import com.solvavan.superrecorder.helper.data.Speaker;

import java.util.List;

import voice.VoicePreset;

public final class SpeakerClickListener implements View.OnClickListener {

    public final SelectionAdapter adapter;

    public final TextViewHolder holder;

    public SpeakerClickListener(SelectionAdapter selectionAdapter, TextViewHolder textViewHolder) {
        this.adapter = selectionAdapter;
        this.holder = textViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SelectionAdapter selectedVerseAdapter = this.adapter;
        int position = this.holder.getBindingAdapterPosition();
        // -1 is RecyclerView.NO_POSITION, which is returned while the holder has no adapter
        // position, for example during removal.
        if (position == -1) {
            return;
        }
        VoiceFeatureHost selectedFillHost = selectedVerseAdapter.listener;
        if (selectedFillHost != null) {
            // The listener must be the VoiceChangeActivity itself, or this cast fails.
            VoiceChangeActivity activity = (VoiceChangeActivity) selectedFillHost;
            List<VoicePreset> presets = (List) activity.presetAdapter.getCurrentList();
            if (position >= 0 && position < presets.size()) {
                VoicePreset selected = presets.get(position);
                if (activity.speakerMode) {
                    // Only the selected speaker takes the preset's pitch
                    Speaker activeSpeaker = activity.speakerAdapter.getSelectedSpeaker();
                    if (activeSpeaker != null) {
                        activity.speakerPitchMap.put(activeSpeaker.getId(), selected.pitch);
                        SpeakerAdapter speakerAdapter = activity.speakerAdapter;
                        speakerAdapter.notifyItemChanged(speakerAdapter.selectedIndex);
                        // The flag is raised only around this setValue call, marking the slider
                        // change as made by code rather than by the user.
                        activity.suppressSliderCallback = true;
                        activity.pitchSlider.setValue(selected.pitch);
                        activity.suppressSliderCallback = false;
                        activity.audioPlayer.setSpeakerPitchTimeline(activity.buildSpeakerTimeline());
                    }
                } else {
                    float pitch = selected.pitch;
                    activity.pitchSlider.setValue(pitch);
                    activity.tempoSlider.setValue(selected.tempo);
                    activity.rateSlider.setValue(selected.rate);
                    // Speed and pitch come from the activity's tempoValue, rateValue and
                    // pitchValue rather than from the preset, so they reflect the preset only if
                    // the setValue calls above updated those fields. For example, tempo 1.2 and
                    // rate 0.9 give a speed of 1.08.
                    activity.audioPlayer.setSpeedAndPitch(activity.tempoValue * activity.rateValue, VoiceChangeActivity.semitonesToRatio(activity.pitchValue));
                }
            }
        }
        view.post(new com.applovin.impl.sdk.x_2(position, 2, selectedVerseAdapter));
    }
}
