/*
 * Holds one speaker row; SpeakerAdapter fills checkBox right after creating the holder.
 */
package app.dialog;

import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

public final class SpeakerViewHolder extends RecyclerView.ViewHolder {
    public CheckBox checkBox;

    public SpeakerViewHolder(View view) {
        super(view);
    }
}
