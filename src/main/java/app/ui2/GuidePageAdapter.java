/*
 * RecyclerView adapter that shows one GuidePage per row. Each row uses an AudioItemViewHolder
 * created for the R.layout.item_guide layout.
 */
package app.ui2;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

import helpers.GuidePage;

import java.util.ArrayList;
import java.util.List;

public final class GuidePageAdapter extends RecyclerView.Adapter {
    public final List items;

    /**
     * The list is held by reference, so later changes to it appear only after the adapter is
     * notified.
     */
    public GuidePageAdapter(ArrayList items) {
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AudioItemViewHolder viewHolder = (AudioItemViewHolder) holder;
        GuidePage item = (GuidePage) this.items.get(position);
        // The page heading goes into the holder's duration view and the description into its title
        // view. The icon is set from iconRes.
        viewHolder.duration.setText(item.heading);
        viewHolder.title.setText(item.description);
        viewHolder.icon.setImageResource(item.iconRes);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AudioItemViewHolder(com.google.android.gms.internal.measurement.a_2.d(parent, R.layout.item_guide, parent, false));
    }
}
