package adapters;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.helper.data.Speaker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.audio4.ProgressListener;

/**
 * The speakers found in a recording, in a row of chips on the voice change screen. Each speaker
 * has a colour by position (colors, repeating every 12) and shows its pitch shift from pitchMap.
 * selectedIndex is the speaker whose pitch the slider edits; selectedId the speaker talking at the
 * playback position. A tap selects the row and tells selectionCallback its position.
 */
public final class SpeakerAdapter extends RecyclerView.Adapter<SpeakerAdapter.Holder> {
    public static final int[] colors = {
            android.R.color.holo_blue_light, android.R.color.holo_green_light, android.R.color.holo_orange_light,
            android.R.color.holo_red_light, android.R.color.holo_purple, android.R.color.holo_blue_dark,
            android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_red_dark,
            android.R.color.holo_blue_bright, android.R.color.darker_gray, android.R.color.black
    };

    public final HashMap<String, Float> pitchMap;
    public final ArrayList<Speaker> items = new ArrayList<>();
    public int selectedIndex = -1;
    public String selectedId;
    public ProgressListener selectionCallback;

    public SpeakerAdapter(HashMap<String, Float> pitchMap) {
        this.pitchMap = pitchMap;
    }

    public Speaker getSelectedSpeaker() {
        if (selectedIndex < 0 || selectedIndex >= items.size()) {
            return null;
        }
        return items.get(selectedIndex);
    }

    /** Rebinds the row of the speaker with this id, if it is listed. */
    public void refreshSpeaker(String id) {
        if (id == null) {
            return;
        }
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).getId())) {
                notifyItemChanged(i);
                return;
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        int padding = (int) (8 * parent.getResources().getDisplayMetrics().density);
        view.setPadding(2 * padding, padding, 2 * padding, padding);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Speaker speaker = items.get(position);
        Float pitch = pitchMap.get(speaker.getId());
        String text = speaker.getName();
        if (pitch != null && pitch != 0f) {
            text += String.format(Locale.US, " %+.1f", pitch);
        }
        holder.title.setText(text);
        holder.title.setTextColor(ContextCompat.getColor(holder.title.getContext(), colors[position % colors.length]));
        holder.title.setSelected(position == selectedIndex);
        // The speaker talking at the playback position is underlined.
        holder.title.getPaint().setUnderlineText(TextUtils.equals(speaker.getId(), selectedId));
        holder.title.setOnClickListener(v -> {
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            int previous = selectedIndex;
            selectedIndex = index;
            if (previous != -1) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(index);
            if (selectionCallback != null) {
                selectionCallback.onProgress(index);
            }
        });
    }

    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView title;

        public Holder(TextView view) {
            super(view);
            this.title = view;
        }
    }
}
