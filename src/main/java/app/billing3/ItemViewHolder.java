/*
 * The constructor leaves all three view fields null; ItemAdapter.onCreateViewHolder fills them
 * right after creating the holder.
 */
package app.billing3;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView ViewHolder，缓存列表 item 视图引用。
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View item) {
        super(item);
    }

    public ImageView iconView;
    public TextView titleText;
    public TextView subtitleText;
}
