/*
 * Shows a short list of permission entries as a seemingly endless RecyclerView. getItemCount
 * reports Integer.MAX_VALUE, and positions are reduced modulo the current list size before an item
 * is read. Each holder creates its title and container views lazily, and binding wires the
 * container to the shared itemClickListener.
 */
package com.solvavan.superrecorder.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

import java.util.Objects;

import adapterkit.PermissionItem;

import lazy.LazyValue;

import lazyinit.LazyInit;

public final class PermissionAdapter extends BaseListAdapter<RecyclerView.ViewHolder, PermissionItem> {
    /**
     * Holds lazy lookups for the row's title text and clickable container; each view is resolved
     * on its first getValue and reused after that.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final LazyValue titleView;
        public final LazyValue container;

        public ViewHolder(View itemView) {
            super(itemView);
            titleView = LazyInit.create(new TitleFactory(itemView));
            container = LazyInit.create(new ContainerFactory(itemView));
        }
    }

    public PermissionAdapter() {
        // Rows count as the same item when the items are equal, and as unchanged when their key
        // fields match.
        super(new DiffUtil.ItemCallback<PermissionItem>() {
            @Override
            public boolean areItemsTheSame(@NonNull PermissionItem oldItem, @NonNull PermissionItem newItem) {
                return Objects.equals(oldItem, newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull PermissionItem oldItem, @NonNull PermissionItem newItem) {
                return Objects.equals(oldItem.key, newItem.key);
            }
        });
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(2131558556, parent, false));
    }

    @Override
    public final void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        View container = (View) viewHolder.container.getValue();
        // The holder is stored as a tag under R.id.holder so the shared click listener can find
        // which row was tapped.
        container.setTag(R.id.holder, viewHolder);
        container.setOnClickListener(itemClickListener);

        // With three permissions, position 7 reads item 7 % 3 = 1; applying the modulo a second
        // time leaves the index unchanged.
        PermissionItem item = super.getItem(position % getCurrentList().size() % getCurrentList().size());

        TextView titleView = (TextView) viewHolder.titleView.getValue();
        titleView.setText(item.title);
    }

    // The list repeats endlessly, so positions wrap around the real items.
    @Override
    public final int getItemCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public final PermissionItem getItem(int position) {
        // Wraps any position onto the current list the same way, so callers can pass raw adapter
        // positions.
        return super.getItem(position % getCurrentList().size());
    }
}
