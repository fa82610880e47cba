/*
 * A ListAdapter base that, on every bind, tags the item view with its holder and sets one shared
 * click listener, then hands content to bindItem. When a host is set, the first bind with an
 * attached activity sets the host fragment's flag, posts one task to its handler and clears the
 * adapter's host, so later binds skip that block.
 */
package com.solvavan.superrecorder.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.e_2;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.fragment.selector.SelectLocalAudioFragment;

import listkit.OnItemBoundListener;
import listkit.ToolClickListener;

public abstract class BaseListAdapter<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    public com.google.android.material.datepicker.e_2 itemClickListener = new e_2(this, 21);
    /**
     * Cast to SelectLocalAudioFragment during binding, so any host set here must be that fragment.
     */
    public OnItemBoundListener host;
    public ToolClickListener listener;

    public BaseListAdapter(DiffUtil.ItemCallback diffCallback) {
        super(diffCallback);


    }

    public abstract void bindItem(@NonNull RecyclerView.ViewHolder holder, int position);

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Storing the holder under R.id.vh lets a single listener tell which row was tapped.
        holder.itemView.setTag(R.id.vh, holder);
        holder.itemView.setOnClickListener(itemClickListener);
        bindItem(holder, position);
        OnItemBoundListener h = host;
        if (h != null) {
            getItemCount();
            // the host fragment reacts once to the first bound item, then detaches itself
            SelectLocalAudioFragment fragment = (SelectLocalAudioFragment) h;
            FragmentActivity activity = fragment.getActivity();
            // The flag is set before posting, so a second bind in the same pass does not post
            // again.
            if (activity != null && !fragment.bindHandled.get()) {
                fragment.bindHandled.set(true);
                fragment.handler.post(new androidx.constraintlayout.motion.widget.a_2(24, fragment, activity));
                fragment.adapter.host = null;
            }
        }
    }
}
