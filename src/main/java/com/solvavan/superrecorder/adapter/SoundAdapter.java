/*
 * Lists SoundItem names through a diff-based ListAdapter and marks the row at selectedPosition by
 * setting its title view's selected state. Clicks on each title go to a SoundClickListener built
 * with this adapter and the row position.
 */
package com.solvavan.superrecorder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ListAdapter;

import adapterkit.SoundCallback;
import adapterkit.SoundDiffCallback;
import adapterkit.SoundViewHolder;
import adapterkit.SoundClickListener;

import sound.SoundItem;

public class SoundAdapter extends ListAdapter<SoundItem, SoundViewHolder> {
    public SoundCallback callback;
    /**
     * -1 means no row is selected. A change here reaches a row only when that row is bound again.
     */
    public int selectedPosition = -1;

    public SoundAdapter() {
        super(new SoundDiffCallback());
    }

    @NonNull
    @Override
    public final SoundViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new SoundViewHolder(inflater.inflate(2131558596, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull final SoundViewHolder holder, final int position) {
        final SoundItem item = getItem(position);
        final boolean selected = position == selectedPosition;
        TextView titleView = holder.titleView;
        titleView.setText(item.name);
        titleView.setSelected(selected);
        titleView.setOnClickListener(new SoundClickListener(this, position, 1));
    }
}
