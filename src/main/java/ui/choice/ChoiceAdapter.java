/*
 * Renders each row of a single-choice dialog: the inherited adapter fills the title, and getView
 * adds an optional icon, a subtitle, a radio checked for the selected row, and a preview button
 * for rows covered by semitones. ChoiceDialogBuilder sets the fields; the click listeners change
 * selected and playing, then call notifyDataSetChanged to redraw.
 */
package ui.choice;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.solvavan.superrecorder.R;

import app.audio.AudioRepository;
import app.bridge.ResourceHolder;

import java.util.HashMap;

public final class ChoiceAdapter extends ArrayAdapter {
    public CharSequence[] labels;
    public int selected;
    public HashMap icons;
    public float[] semitones;
    public ResourceHolder player;
    public AudioRepository seekBarHost;
    /**
     * Row whose preview is playing, or -1 for none; that row shows the stop image.
     */
    public int playing;
    public com.google.firebase.remoteconfig.a_2 updateHook;

    public ChoiceAdapter(Context context, int layoutResource, int textViewResourceId, Object[] objects) {
        super(context, layoutResource, textViewResourceId, objects);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        ImageView iconView = (ImageView) view.findViewById(R.id.icon);
        // icons maps Integer positions to drawable ids and must not be null; rows without an entry
        // keep their icon space but hide it.
        Integer iconRes = (Integer) this.icons.get(position);
        if (iconRes == null) {
            iconView.setVisibility(View.INVISIBLE);
        } else {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(iconRes.intValue());
        }
        CharSequence[] labels = this.labels;
        if (labels != null) {
            ((TextView) view.findViewById(R.id.item_subtitle)).setText(labels[position]);
        }

        ((RadioButton) view.findViewById(R.id.radio)).setChecked(position == this.selected);
        ImageView playIcon = (ImageView) view.findViewById(R.id.play);
        if (playIcon != null) {
            float[] semitones = this.semitones;
            // Only rows below semitones.length get a preview button, each with a listener bound to
            // its position.
            if (semitones != null && position < semitones.length) {
                playIcon.setVisibility(View.VISIBLE);
                view.findViewById(R.id.placeholder).setVisibility(View.VISIBLE);
                int playing = this.playing == position ? R.drawable.btn_stop_play_n : R.drawable.btn_preview_n;
                playIcon.setImageResource(playing);
                playIcon.setOnClickListener(new PreviewPlayClickListener(this, position));
            } else {
                playIcon.setVisibility(View.GONE);
            }
        }
        return view;
    }
}
