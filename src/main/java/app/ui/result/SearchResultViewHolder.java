/*
 * Base result-row holder that resolves its title, time, cover and duration views once, when
 * constructed, so binding can reuse them. Subclasses add further slots.
 */
package app.ui.result;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

public class SearchResultViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView timeView;
    public final ImageView coverImage;
    public final TextView durationView;

    public SearchResultViewHolder(View view) {
        super(view);
        this.titleView = (TextView) view.findViewById(R.id.the_primary_text_id);
        this.timeView = (TextView) view.findViewById(R.id.the_date_id);
        this.coverImage = (ImageView) view.findViewById(R.id.the_cover_id);
        // durationView holds the view with the content id. TextChangeHandler writes text into it,
        // and ResultActionClickListener treats taps on it as item actions.
        this.durationView = (TextView) view.findViewById(R.id.the_content_id);
    }
}
