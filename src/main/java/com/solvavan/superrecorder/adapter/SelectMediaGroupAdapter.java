/*
 * Lists media groups through a diff-based list adapter. Each row shows the group's name and its
 * item count followed by a label string chosen by whether it is a media group. Media groups also
 * get a cover loaded from the first item's path. The inflater is created once from the activity
 * and reused for each row.
 */
package com.solvavan.superrecorder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.solvavan.superrecorder.helper.data.MediaItem;

import java.util.List;

import adapterkit.GroupDiffCallback;
import adapterkit.GroupViewHolder;

import entity.MediaGroup;

import util.TimeFormatter;

import ui.ToastUtils;

public class SelectMediaGroupAdapter extends BaseListAdapter<GroupViewHolder, MediaGroup> {
    public final LayoutInflater inflater;

    public SelectMediaGroupAdapter(FragmentActivity context) {
        super(new GroupDiffCallback());
        inflater = LayoutInflater.from(context);
    }

    @Override
    public final GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupViewHolder(this, inflater.inflate(2131558555, parent, false));
    }

    @Override
    public final void bindItem(@NonNull GroupViewHolder holder, int position) {
        // The item is read through the holder's own adapter reference.
        MediaGroup group = holder.adapter.getItem(position);
        String s = group.items.size() + TimeFormatter.getString(group.isMedia ? 2131952371 : 2131951662);
        holder.countText.setText(s);
        holder.nameText.setText(group.name);

        // Media groups show their first item as cover.
        if (group.isMedia) {
            List<MediaItem> items = group.items;
            // Empty groups and a null first item skip the image load.
            if (items.size() > 0) {
                MediaItem coverItem = items.get(0);
                if (coverItem != null) {
                    String path = coverItem.path;
                    ToastUtils.loadImage(holder.coverImage, path);
                }
            }
        }
    }
}
