/*
 * Holds one feature row's image and title views; the constructor leaves both null, and
 * InfiniteFeaturesAdapter assigns them after creating the holder.
 */
package ui.features;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// 语义标记：功能项的视图持有者。
public final class FeatureViewHolder extends RecyclerView.ViewHolder {
    // 名称：imageView。
    public ImageView imageView;
    // 名称：titleView。
    public TextView titleView;

    // FeatureViewHolder。
    public FeatureViewHolder(final View itemView) {
        super(itemView);
    }
}
