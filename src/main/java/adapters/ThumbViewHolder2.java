/*
 * Row holder with divider, title and icon fields. The constructor assigns none of them, so they
 * stay null until set.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ThumbViewHolder2 extends RecyclerView.ViewHolder {

    public View dividerView;
    public TextView titleView;
    public ImageView iconView;

    public ThumbViewHolder2(View itemView) {
        super(itemView);
    }

}
