/*
 * Holds a list row's container, icon, title and date views. The constructor only hands the row to
 * RecyclerView.ViewHolder, so the fields start null.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public ImageView iconView;
    public TextView titleView;
    public TextView dateView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
