/*
 * Holds one audio row's views, looked up once when the holder is created, so binding code can set
 * the icon, name and duration without searching the view tree again.
 */
package app.ui2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvavan.superrecorder.R;

public final class AudioItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final TextView duration;

    public AudioItemViewHolder(View view) {
        super(view);
        this.icon = view.findViewById(R.id.icon);
        this.title = view.findViewById(R.id.file_name);
        this.duration = view.findViewById(R.id.file_duration);
    }
}
