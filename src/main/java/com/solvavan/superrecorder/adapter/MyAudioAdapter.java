/*
 * Lists the recorded audios from dataHelper in a RecyclerView, with an optional feed ad row at
 * position 0. The constructor and refreshFeedState set feedShown and feedItemCount together.
 * getItemCount adds that count, getItemViewType gives the ad row type 1, and mapPosition shifts
 * every row down by it. Row 0 therefore maps to -1, which getItem turns into null and bindDetails
 * treats as the ad row. In edit mode, bound rows show a checkbox that reflects
 * dataHelper.selectedAudios and play a staggered pop-in animation.
 */
package com.solvavan.superrecorder.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.mediation.sdk.distribution.MediationLog;

import adconfig.AdConfig;

import analytics.AdTracker;

import clicklistener.LongClickListener;

import entity.AudioItem;

import adapterkit.AudioViewHolder;
import adapterkit.FeedCallback;
import adapterkit.FeedViewHolder;

public class MyAudioAdapter extends BaseAudioAdapter {
    public boolean editMode;
    /**
     * Placement key passed to the MediationLog calls; it is set once in the constructor.
     */
    public final String feedKey;
    /**
     * Number of ad rows ahead of the audios: 1 while feedShown is true, otherwise 0. The code sets
     * the two together.
     */
    public int feedItemCount = 0;
    public boolean feedShown = false;
    /**
     * When true, the ad row is still counted, but bindDetails leaves it without showing the ad.
     */
    public boolean feedHidden = false;
    /**
     * Adapter positions of the first and last rows on screen; only rows in this range get the
     * edit-mode animation.
     */
    public int lastVisiblePosition;
    public int firstVisiblePosition;
    /**
     * Highest position already animated in edit mode. Only larger positions animate, so a row
     * scrolled back into view is not animated again.
     */
    public int lastAnimatedPosition;
    public int animationStart;
    public boolean pendingLoad = false;
    public final com.google.android.material.chip.a_2 checkListener =
            new com.google.android.material.chip.a_2(this, 1);
    public final LongClickListener longClickListener = new LongClickListener(this, 1);

    public MyAudioAdapter(FragmentActivity activity) {
        super(activity);
        feedKey = "feed_list";
        if (AdConfig.instance.isEnabled("feed_list")) {
            MediationLog.setListener(feedKey, new FeedCallback(this, 0, activity));
            // If an ad is ready now, the row appears immediately. Otherwise a load is requested
            // and the row stays out until feedShown is set again, for example by refreshFeedState.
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
            // Nothing is shown if the ad was hidden or is not ready yet, which leaves the row
            // empty.
            if (feedKey != null && !feedHidden) {
                if (MediationLog.isReady(feedKey)) {
                    MediationLog.show(feedKey, listener, ((ViewGroup) holder.itemView));
                }
            }
            return;
        }
        holder.itemView.setOnLongClickListener(longClickListener);
        if (editMode) {
            holder.iconView.setVisibility(View.GONE);
            if (position > lastAnimatedPosition) {
                lastAnimatedPosition = position;
                if (position >= firstVisiblePosition && position <= lastVisiblePosition) {
                    // Scales from 0 to full size around the checkbox centre. The start offset
                    // staggers rows by 50 ms each, so with firstVisiblePosition 3 the row at
                    // position 5 starts after 100 ms.
                    Animation scaleAnim = new ScaleAnimation(0F, 1F, 0F, 1F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    scaleAnim.setInterpolator(new OvershootInterpolator());
                    scaleAnim.setDuration(200);
                    scaleAnim.setStartOffset((position - firstVisiblePosition) * 50);
                    holder.checkBox.startAnimation(scaleAnim);
                }
            }
            holder.checkBox.setVisibility(View.VISIBLE);
            // The listener is removed first so that setChecked on a recycled view does not report
            // a change the user never made.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(dataHelper.selectedAudios.contains(item));

            // The tag carries the row position so the shared checkListener can tell which row
            // changed.
            holder.checkBox.setTag(position);
            holder.checkBox.setOnCheckedChangeListener(checkListener);
        } else {
            holder.iconView.setVisibility(View.VISIBLE);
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

    public final void refreshFeedState() {
        // Both the config switch and ad readiness are needed. A full refresh follows because the
        // item count and the type of row 0 can both change.
        if (AdConfig.instance.isEnabled(feedKey) && MediationLog.isReady(feedKey)) {
            feedShown = true;
            feedItemCount = 1;
        } else {
            feedShown = false;
            feedItemCount = 0;
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return dataHelper.getAudioCount() + feedItemCount;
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
        // With the ad shown, adapter position 0 becomes -1 and position 1 becomes audio 0.
        return feedShown ? position - feedItemCount : position;
    }

    @Override
    public final AudioItem getItem(int position) {
        if (feedShown) {
            // The -1 that mapPosition produces for the ad row maps to null; any other position
            // indexes dataHelper's audio list.
            if (position == -1) return null;
        }
        return dataHelper.getAudio(position);
    }
}
