/*
 * Binds recorded-audio rows into one shared row layout and leaves item lookup and extra per-row
 * binding to subclasses. onBindViewHolder maps the adapter position through mapPosition, fetches
 * the item with getItem, and fills the title, duration, date, mark count and tag label. It then
 * stores the mapped position as a view tag on the row, the tag label and the more button, so that
 * one listener instance can serve every row. A single check-mark drawable is created on first need
 * and reused as the overlay on every selected row. bindDetails runs last for every row.
 */
package com.solvavan.superrecorder.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemActionListener;

import com.solvavan.superrecorder.R;

import common.DeviceUtils;

import listeners.ToolAdapter;

import listkit.AudioViewHolder;
import listkit.MoreClickListener;

import manager.AppSettings;
import manager.TagManager;

import model.AudioItem;

import utils.TimeFormatter;

public abstract class BaseAudioAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final AppSettings settings;
    public final LayoutInflater inflater;
    /**
     * Created lazily on the first selected row with 48dp bounds, then shared by all rows.
     */
    public Drawable overlay;
    public AlertDialog dialog;

    /**
     * Computed once as the screen width minus 72dp and applied to every title, so long titles stop
     * short of the rest of the row.
     */
    public final int maxWidth;
    public ItemActionListener listener;

    public BaseAudioAdapter(Activity activity) {
        this.activity = activity;
        settings = AppSettings.getInstance();
        inflater = LayoutInflater.from(activity);
        int width = TimeFormatter.getScreenSize(activity)[0];
        maxWidth = width - (int) TimeFormatter.dpToPx(72f);
    }

    public AudioViewHolder newViewHolder(int viewType, @NonNull ViewGroup parent) {
        AudioViewHolder holder = new AudioViewHolder(inflater.inflate(R.layout.item_audio, parent, false));
        holder.title.setMaxWidth(maxWidth);
        return holder;
    }

    public abstract AudioItem getItem(int position);
    public abstract void bindDetails(AudioViewHolder holder, int position, AudioItem item);


    /**
     * Identity by default; an override changes the position that getItem, bindDetails and all the
     * view tags receive.
     */
    public int mapPosition(int position) {
        return position;
    }

    /**
     * One instance serves all rows, which is why each bind puts the row position on the more
     * button.
     */
    public final MoreClickListener moreClickListener = new MoreClickListener(this);

    public final ToolAdapter itemClickListener = new ToolAdapter(this, 3);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return newViewHolder(viewType, parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        AudioViewHolder vh = (AudioViewHolder) holder;
        // Everything below uses the mapped position, not pos.
        final int position = mapPosition(pos);

        AudioItem item = getItem(position);
        if (item != null) {
            if (item.isSelected()) {
                if (overlay == null) {
                    Context context = vh.itemView.getContext();
                    overlay = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_done_white_24dp, null);
                    int size = (int) TimeFormatter.dpToPx(48f);
                    overlay.setBounds(0, 0, size, size);
                }
                // From API 23 the check mark is set as the cover's foreground, while older
                // versions add it to the view overlay; the else branch clears it in the matching
                // way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    vh.cover.setForeground(overlay);
                } else {
                    vh.cover.getOverlay().add(overlay);
                }
            } else {
                // With no overlay yet, no row has ever been marked selected, so there is nothing
                // to clear.
                if (overlay != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        com.google.android.material.internal.b_2.p(vh.cover);
                    } else {
                        vh.cover.getOverlay().remove(overlay);
                    }
                }
            }
            vh.title.setText(item.getTitle());
            String du = TimeFormatter.formatDuration(item.getDuration());
            vh.duration.setText(du);
            String ts = DeviceUtils.formatDate(item.getDate());
            vh.date.setText(ts);
            int pointSize = item.points.size();
            // INVISIBLE rather than GONE keeps the row layout the same whether or not the item has
            // marks.
            if (pointSize == 0) {
                vh.markCount.setVisibility(View.INVISIBLE);
                vh.markIcon.setVisibility(View.INVISIBLE);
            } else {
                vh.markCount.setVisibility(View.VISIBLE);
                vh.markIcon.setVisibility(View.VISIBLE);
                vh.markCount.setText(String.valueOf(pointSize));
            }

            String name = null;
            String tagId = item.getTagId();
            TagManager tagManager = TagManager.getInstance();
            // Both a null tag id and an id missing from the names map leave name null and hide the
            // label.
            if (tagId != null) {
                name = (String) tagManager.tagNames.get(tagId);
            }
            if (name == null) {
                vh.tagLabel.setVisibility(View.GONE);
            } else {
                vh.tagLabel.setVisibility(View.VISIBLE);
                vh.tagLabel.setText(name);
            }
            // The label carries the position too, so the same itemClickListener handles taps on it
            // and on the row.
            vh.tagLabel.setTag(position);
            vh.tagLabel.setOnClickListener(itemClickListener);

            vh.itemView.setTag(position);
            vh.itemView.setOnClickListener(itemClickListener);

            vh.more.setTag(position);
            vh.more.setOnClickListener(moreClickListener);
        }
        // Runs even when item is null, so subclasses must accept a null item.
        bindDetails(vh, position, item);
    }


}
