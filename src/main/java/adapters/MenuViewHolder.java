/*
 * Holder for IconMenuAdapter rows. The constructor leaves all three views null, and
 * onCreateViewHolder assigns them.
 */
package adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView icon;
    public ImageView badge;

    public MenuViewHolder(View v) {
        super(v);
    }
}
