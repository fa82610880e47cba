/*
 * Applies one checkbox change for its speaker to the adapter's shared selectedSpeakers list.
 */
package app.dialog;

import android.widget.CompoundButton;

import com.solvavan.superrecorder.helper.data.Speaker;

public final class SpeakerCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SpeakerAdapter adapter;
    public final Speaker speaker;

    public SpeakerCheckListener(SpeakerAdapter speakerAdapter, Speaker speaker) {
        this.adapter = speakerAdapter;
        this.speaker = speaker;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SpeakerAdapter speakerAdapter = this.adapter;
        Speaker speaker = this.speaker;
        if (z) {
            // The contains check keeps the list free of duplicates when a box is checked for a
            // speaker who is already selected.
            if (!speakerAdapter.selectedSpeakers.contains(speaker)) {
                speakerAdapter.selectedSpeakers.add(speaker);
            }
        } else {
            speakerAdapter.selectedSpeakers.remove(speaker);
        }
    }
}
