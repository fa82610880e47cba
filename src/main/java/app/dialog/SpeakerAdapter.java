/*
 * Shows each speaker as a checkbox row and keeps selectedSpeakers in step with the boxes the user
 * ticks. Both lists are assigned from outside and may be null. With no speakers the list is empty;
 * with no selection list, the boxes show names but get no check handling.
 */
package app.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.helper.data.Speaker;

import java.util.ArrayList;
import java.util.List;

public final class SpeakerAdapter extends RecyclerView.Adapter {
    public ArrayList selectedSpeakers;
    public List speakers;

    @Override
    public final int getItemCount() {
        List list = this.speakers;
        return list == null ? 0 : list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i2) {
        SpeakerViewHolder speakerViewHolder = (SpeakerViewHolder) viewHolder;
        Speaker speaker = (Speaker) this.speakers.get(i2);
        if (this.selectedSpeakers != null) {
            // The listener is removed before setChecked so that restoring a recycled row does not
            // fire the previous speaker's listener and change the selection.
            speakerViewHolder.checkBox.setOnCheckedChangeListener(null);
            speakerViewHolder.checkBox.setChecked(this.selectedSpeakers.contains(speaker));
            speakerViewHolder.checkBox.setOnCheckedChangeListener(new SpeakerCheckListener(this, speaker));
        }
        speakerViewHolder.checkBox.setText(speaker.getName());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        View view = com.google.android.gms.internal.measurement.a_2.d(viewGroup, 2131558589, viewGroup, false);
        SpeakerViewHolder speakerViewHolder = new SpeakerViewHolder(view);
        speakerViewHolder.checkBox = (CheckBox) view.findViewById(2131362963);
        return speakerViewHolder;
    }
}
