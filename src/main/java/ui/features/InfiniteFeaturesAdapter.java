/*
 * Adapter that repeats its list of ColumnHeader features a hundred times, so the RecyclerView can
 * scroll far past the real length. getItemCount multiplies the real count, and onBindViewHolder
 * maps each virtual position back to a real item with a modulo. onCreateViewHolder inflates the
 * item layout and fills in the holder's view fields.
 */
package ui.features;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import org.jetbrains.annotations.NotNull;

import app.billing3.ColumnHeader;
import androidx.recyclerview.widget.DiffUtil;

// 语义标记：InfiniteFeaturesAdapter。
public final class InfiniteFeaturesAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    // 文本颜色值。
    public int textColor;

    // InfiniteFeaturesAdapter。
    public InfiniteFeaturesAdapter(final DiffUtil.ItemCallback callback) {
        super(callback);
    }

    // 重写：getItemCount。
    /*
      重写：getItemCount
    */
    @Override
    public int getItemCount() {
        final int size = super.getItemCount();
        // With three real items this reports 300 positions; an empty list reports 0.
        if (size == 0) {
            return 0;
        }
        // 这里会让它特别长
        return size * 100;
    }

    // 重写：onCreateViewHolder。
    /*
      重写：onCreateViewHolder
    */
    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final View view = com.google.android.gms.internal.measurement.a_2.d(parent, 2131558581, parent, false);
        final FeatureViewHolder holder = new FeatureViewHolder(view);
        holder.imageView = (ImageView) view.findViewById(2131362234);
        holder.titleView = (TextView) view.findViewById(2131362235);
        return holder;
    }

    // 重写：onBindViewHolder。
    /*
      重写：onBindViewHolder
    */
    @SuppressLint({ "ResourceType" })
    @Override
    public void onBindViewHolder(@NotNull final RecyclerView.ViewHolder viewHolder, int position) {
        final FeatureViewHolder holder = (FeatureViewHolder) viewHolder;
        final int count = super.getItemCount();
        // Position 7 with 3 real items binds item 1; a zero count binds nothing and leaves the
        // holder as it was.
        final ColumnHeader model = (count == 0) ? null : ((ColumnHeader) getItem(position % count));
        if (model != null) {
            holder.imageView.setImageResource(model.iconRes);
            // A textColor of 0 leaves the title's current color untouched.
            if (textColor != 0) {
                holder.titleView.setTextColor(textColor);
            }
            holder.titleView.setText(model.nameRes);
        }
    }
}
