/*
 * Binds local video files as the content rows below the ad row, showing cover, date and info, plus
 * a checkbox when checkable is on.
 */
package com.solvavan.superrecorder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.MediaItem;

import common.DeviceUtils;

import imaging.ToastUtils;

import listkit.ToolSpanSizeLookup;

import utils.CoverLoader;

public class LocalVideoAdapter extends CheckAbleAdapter<MediaItem, LocalVideoHolder> {
    public LocalVideoAdapter(FragmentActivity activity) {
        super(activity, new ToolSpanSizeLookup());
    }

    @Override
    public final void bindContent(ViewHolder holder, int position) {
        LocalVideoHolder vh = (LocalVideoHolder) holder;
        // There is no null check, so getItem must return an item for every content position.
        MediaItem item = (MediaItem) getItem(position);

        CoverLoader.INSTANCE.load(vh.cover, item);
        String ts = DeviceUtils.formatDate(item.date);
        vh.date.setText(ts);
        ToastUtils.showInfo(vh.info, item.path);
        // Same checkbox binding as the audio rows: state from the selection, holder under R.id.vh,
        // and the shared listener.
        if (checkable) {
            boolean checked = isItemChecked(item);
            vh.checkBox.setChecked(checked);
            vh.checkBox.setTag(R.id.vh, vh);
            vh.checkBox.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final ViewHolder createContentHolder(ViewGroup parent) {
        // checkable is read here, at holder creation.
        return new LocalVideoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_video, parent, false), checkable);
    }
}
