/*
 * Turns a list adapter into a feed whose position 0 is kept for an ad, with the remaining
 * positions bound as content by subclasses. The constructor picks the placement when the ad switch
 * allows it and starts a load with a listener if no ad is ready yet. submitList inserts the extra
 * slot and getItemViewType gives that slot type 1. onCreateViewHolder inflates the ad layout for
 * type 1, and bindItem shows the ad there only when one is ready and none is already shown.
 * Subclasses supply createContentHolder and bindContent for every other position.
 */
package com.solvavan.superrecorder.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.mediation.sdk.distribution.BaseAdapter;
import com.welnedor.mediation.sdk.distribution.MediationLog;
import com.welnedor.mediation.sdk.distribution.PlacementLoader;
import com.welnedor.mediation.sdk.distribution.SdkHolder;
import com.solvavan.superrecorder.R;

import config.AdSwitch;

import java.util.ArrayList;
import java.util.List;

import listkit.MyAdListener;
import listkit.MySpanSizeLoopup;

public abstract class ADListAdapter<T, VH extends ADListAdapter.ViewHolder> extends BaseListAdapter {
    public final Activity activity;
    public int positionOffset;
    public final String placementId;

    public ADListAdapter(FragmentActivity activity, DiffUtil.ItemCallback callback) {
        super(callback);
        this.activity = activity;
        // The placement is null when the ad switch reports it disabled, and every later ad step
        // checks for null first.
        placementId = TextUtils.isEmpty("feed_selector") || !AdSwitch.INSTANCE.isEnabled("feed_selector") ? null : "feed_selector";
        // Loading is started only when no ad is ready, so a ready ad is not requested again.
        if (placementId != null && !MediationLog.isReady(placementId)) {
            MediationLog.setListener(placementId, new MyAdListener(this, activity));
            MediationLog.load(activity, placementId);
        }
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // Only grid layouts get the span lookup, built from the span count at attach time, so a
        // manager set later keeps its own lookup.
        if (manager instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) manager;
            int spanCount = glm.getSpanCount();
            glm.setSpanSizeLookup(new MySpanSizeLoopup(spanCount));
        }
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes from getItemViewType for position 0 only.
        if (viewType == 1) {
            return new ADViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ad_feed, parent, false));
        } else {
            return createContentHolder(parent);
        }
    }

    public abstract ViewHolder createContentHolder(ViewGroup parent);

    public abstract void bindContent(ViewHolder viewHolder, int position);

    @Override
    public final void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        VH vh = (VH) holder;
        // Position 0 never reaches bindContent: it either gets the ad or is left as inflated.
        if (position == 0) {
            if (placementId != null && !TextUtils.isEmpty(placementId)) {
                boolean shown = false;
                PlacementLoader placement = SdkHolder.manager.placements.get(placementId);
                // A missing loader counts as not shown, so a ready ad can still be shown.
                if (placement == null) {
                    MediationLog.warn("can not found pid for %s on check shown", placementId);
                } else {
                    String pid = placement.pid;
                    MediationLog.debug("check pid<%s> shown.", pid);
                    BaseAdapter adapter = placement.getCurrentAdapter();
                    shown = adapter != null && adapter.isShown();
                    MediationLog.debug("target index<%d> for pid<%s> shown:%s", placement.targetIndex, pid, shown);
                }
                // Skipping while the current adapter reports shown keeps a rebind of row 0 from
                // showing a second ad over a visible one.
                if (!shown && MediationLog.isReady(placementId)) {
                    // The cast requires the root of the ad row layout to be a ViewGroup.
                    ViewGroup parent = (ViewGroup) vh.itemView;
                    MediationLog.show(placementId, activity, parent);
                }
            }
        } else {
            bindContent(vh, position);
        }
    }

    @Override
    public final void submitList(@Nullable List list) {
        List<T> filter;
        // Null becomes an empty list, and a non-null input is copied so the insert below never
        // changes the caller's list.
        if (list == null) {
            filter = new ArrayList<>();
        } else {
            filter = new ArrayList<>(list);
        }

        // position 0 is taken by the feed ad
        if (filter.isEmpty()) {
            // An empty list still yields one null row, so the ad has a slot even with no content.
            filter.add(null);
        } else {
            // Example: [a, b] is submitted as [a, a, b]; index 0 holds a copy of a that bindItem
            // never binds as content, and b moves to index 2.
            filter.add(0, filter.get(0));

        }
        super.submitList(filter);
    }

    @Override
    public final int getItemCount() {
        return super.getItemCount();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        protected ViewHolder() {
            super(null);
        }

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ADViewHolder extends ViewHolder {

        public ADViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // Pairs with onCreateViewHolder: 1 is the ad row, 0 every content row.
        return position == 0 ? 1 : 0;
    }

}
