/*
 * Holds a RecyclerView row's title and subtitle views, which stay null until the code that creates
 * the holder assigns them.
 */
package app.ui2;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public TextView titleView;
    public TextView subtitleView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
