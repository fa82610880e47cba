/*
 * Creates rows for a voice text list, choosing between a header row inflated from a layout and a
 * loading-animation row built in code. getItemViewType reports TYPE_HEADER for every position, so
 * onCreateViewHolder takes the header branch for each row.
 */
package com.solvavan.superrecorder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.view.AnimLoadingView;

import adapterkit.VoiceHeaderViewHolder;
import adapterkit.VoiceViewHolder;

import util.TimeFormatter;

public class VoiceTextAdapter extends BaseAdapter {
    private static final int TYPE_HEADER = 0;

    public LayoutInflater inflater;

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is made from the first parent's context and reused for later rows.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        if (viewType == TYPE_HEADER) {
            return new VoiceHeaderViewHolder(inflater.inflate(2131558616, parent, false));
        } else {
            AnimLoadingView itemView = new AnimLoadingView(parent.getContext());
            // The loading view gets 20 dp of horizontal padding, converted to pixels, and no
            // vertical padding.
            itemView.setPadding((int) TimeFormatter.dpToPx(20),
                    0, (int) TimeFormatter.dpToPx(20), 0);
            return new VoiceViewHolder(itemView);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VoiceViewHolder voiceHolder = (VoiceViewHolder) holder;
        if (voiceHolder instanceof VoiceHeaderViewHolder) {
            throw null;
        }
    }

    @Override
    public final int getItemViewType(int position) {
        return TYPE_HEADER;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
