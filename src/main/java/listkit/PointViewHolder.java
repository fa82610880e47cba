package listkit;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

/**
 * Row of MarkPointAdapter (layout item_mark_point): the mark's label, its time and the button that
 * opens the row's action menu.
 */
public final class PointViewHolder extends RecyclerView.ViewHolder {
    public final TextView label;
    public final TextView time;
    public final View action;

    public PointViewHolder(View view) {
        super(view);
        label = view.findViewById(R.id.label);
        time = view.findViewById(R.id.time);
        action = view.findViewById(R.id.action);
    }
}
