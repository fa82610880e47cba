/*
 * Binds local audio files as the content rows below the ad row, with a checkbox when checkable is
 * on.
 */
package com.solvavan.superrecorder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.MediaItem;

import common.DeviceUtils;

import listkit.AudioDiffCallback;

import utils.CoverLoader;

public class LocalAudioAdapter extends CheckAbleAdapter<MediaItem, LocalAudioHolder> {
    public LocalAudioAdapter(FragmentActivity activity) {
        super(activity, new AudioDiffCallback());
    }

    @Override
    public final void bindContent(ViewHolder holder, int position) {
        LocalAudioHolder vh = (LocalAudioHolder) holder;
        // Only positions from 1 up reach this method, and getItem reads the list that already has
        // the ad slot at index 0.
        MediaItem item = (MediaItem) getItem(position);
        if (item != null) {
            String name = item.name;
            if (name != null) {
                // Drops the last extension: "song.mp3" becomes "song", while ".hidden" stays whole
                // because index 0 fails the > 0 test.
                int index = name.lastIndexOf(".");
                if (index > 0) {
                    name = name.substring(0, index);
                }
            }
            vh.title.setText(name);
            CoverLoader.INSTANCE.load(vh.cover, item);
            String ts = DeviceUtils.formatDate(item.date);
            vh.date.setText(ts);
            String size = DeviceUtils.formatSize(item.path);
            vh.size.setText(size);
            // Checkbox state and listener are set only in checkable mode; the holder under R.id.vh
            // tells the shared listener which row was tapped.
            if (checkable) {
                boolean checked = isItemChecked(item);
                vh.checkBox.setChecked(checked);
                vh.checkBox.setTag(R.id.vh, vh);
                vh.checkBox.setOnClickListener(itemClickListener);
            }
        }
    }


    @Override
    public final ViewHolder createContentHolder(ViewGroup parent) {
        // The holder gets the checkable flag when it is created.
        return new LocalAudioHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_local_audio, parent, false), checkable);
    }
}
