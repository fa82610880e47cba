/*
 * Lists trashed recordings from trashedItems, with an optional feed ad row at position 0 under its
 * own placement key. The constructor sets feedShown and feedItemCount together. getItemCount adds
 * the count, getItemViewType gives the ad row type 1, and mapPosition shifts rows so row 0 becomes
 * -1, which getItem turns into null and bindDetails treats as the ad row. In edit mode, rows show
 * a checkbox that reflects the view model's selectedItems and play a staggered pop-in animation.
 */
package com.solvavan.superrecorder.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.mediation.sdk.distribution.MediationLog;
import com.solvavan.superrecorder.vm.TrashedVM;

import java.util.List;

import adconfig.AdConfig;

import analytics.AdTracker;

import clicklistener.LongClickListener;

import entity.AudioItem;

import adapterkit.AudioViewHolder;
import adapterkit.FeedCallback;
import adapterkit.FeedViewHolder;

public class TrashBoxAdapter extends BaseAudioAdapter {
    public boolean editMode;
    public final String feedKey;
    /**
     * 1 while the ad row is shown, otherwise 0.
     */
    public int feedItemCount = 0;
    public boolean feedShown = false;
    /**
     * When true, the ad row stays counted but no ad is shown in it.
     */
    public boolean feedHidden = false;
    public final TrashedVM viewModel;
    public int lastVisiblePosition;
    public int firstVisiblePosition;
    /**
     * Highest position animated so far in edit mode; a row animates only when its position exceeds
     * this.
     */
    public int lastAnimatedPosition;
    public int animationStart;
    /**
     * getItemCount treats null as an empty list, and getItem returns null for it.
     */
    public List<AudioItem> trashedItems;
    public final com.google.android.material.chip.a_2 checkListener =
            new com.google.android.material.chip.a_2(this, 2);
    public final LongClickListener longClickListener = new LongClickListener(this, 2);

    public TrashBoxAdapter(Activity activity, TrashedVM viewModel) {
        super(activity);
        this.viewModel = viewModel;
        feedKey = "feed_selector";
        if (AdConfig.instance.isEnabled("feed_selector")) {
            MediationLog.setListener(feedKey, new FeedCallback(this, 1, activity));
            // A ready ad shows the row at once. Otherwise a load is requested and the row stays
            // out while feedShown is false.
            if (MediationLog.isReady(feedKey)) {
                feedShown = true;
                feedItemCount = 1;
            } else
                MediationLog.load(activity, feedKey);
            AdTracker.instance.track(feedKey, -1, -1);
        }
    }

    @Override
    public final void bindDetails(AudioViewHolder holder, int position, AudioItem item) {
        // A null item stands for the feed ad row.
        if (item == null) {
            if (feedKey != null && !feedHidden) {
                if (MediationLog.isReady(feedKey)) {
                    MediationLog.show(feedKey, listener, ((ViewGroup) holder.itemView));
                }
            }
            return;
        }
        // Trash rows hide the icon and badge both in and out of edit mode.
        holder.iconView.setVisibility(View.GONE);
        holder.badgeView.setVisibility(View.GONE);
        holder.itemView.setOnLongClickListener(longClickListener);
        if (editMode) {
            if (position > lastAnimatedPosition) {
                lastAnimatedPosition = position;
                if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                    Animation scaleAnim = new ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    scaleAnim.setInterpolator(new OvershootInterpolator());
                    scaleAnim.setDuration(200);
                    // Each row after the first visible one starts 50 ms later. With
                    // firstVisiblePosition 2, rows 2, 3 and 4 start at 0, 50 and 100 ms, each
                    // lasting 200 ms with an overshoot.
                    scaleAnim.setStartOffset((position - firstVisiblePosition) * 50);
                    holder.checkBox.startAnimation(scaleAnim);
                }
            }
            holder.checkBox.setVisibility(View.VISIBLE);
            // Detached before setChecked so that restoring a recycled row's state does not fire
            // checkListener.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(viewModel.selectedItems.contains(item));

            // The position tag lets the shared checkListener find the row whose box changed.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnCheckedChangeListener(checkListener);
        } else {
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public final AudioViewHolder newViewHolder(int viewType, ViewGroup parent) {
        if (viewType == 1) {
            return new FeedViewHolder(inflater.inflate(2131558551, parent, false));
        }
        return super.newViewHolder(viewType, parent);
    }

    @Override
    public final int getItemCount() {
        return (trashedItems == null ? 0 : trashedItems.size()) + feedItemCount;
    }

    @Override
    public final int getItemViewType(int position) {
        // Row 0 holds the feed ad while one is shown.
        if (feedShown && position == 0) {
            return 1;
        }
        return 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return newViewHolder(viewType, parent);
    }

    @Override
    public final int mapPosition(int position) {
        // With the ad shown, position 0 maps to -1 and position 1 to trashed item 0.
        return feedShown ? position - feedItemCount : position;
    }

    @Override
    public final AudioItem getItem(int position) {
        if (feedShown) {
            // -1 stands for the ad row.
            if (position == -1) return null;
        }

        return trashedItems == null ? null : trashedItems.get(position);
    }
}
