/*
 * Lists the tags held by the TagManager singleton, reading its live list on every count and bind
 * instead of keeping a copy. Each bind sets a new click listener on the row, built from the
 * holder, the tag and the position.
 */
package com.solvavan.superrecorder.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

import listkit.TagViewHolder;
import listkit.ToolItem;

import manager.Tag;
import manager.TagManager;

public class ManagerTagAdapter extends BaseAdapter {
    public final TagManager tagManager;
    public final Activity activity;

    public ManagerTagAdapter(@NonNull Activity activity) {
        this.activity = activity;
        tagManager = TagManager.getInstance();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TagViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tag, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
       TagViewHolder vh = (TagViewHolder) holder;
       // With no copy kept, the row shows whatever the manager's list holds at bind time.
       Tag tag = (Tag) tagManager.tags.get(position);
       vh.name.setText(tag.name);
       // The listener captures the position, so it stays as it was until the row is bound again.
       vh.itemView.setOnClickListener(new ToolItem(this, vh, tag, position));
    }

    @Override
    public final int getItemCount() {
        return tagManager.tags.size();
    }
}
