/*
 * Shows the mark points of a recording, each with a label, a formatted time and an action button.
 * The list passed in is kept by reference, and one instance of each listener serves all rows; each
 * bind stores the row position as a tag on the row and on the action view.
 */
package com.solvavan.superrecorder.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import callback.ItemActionListener;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.PointItem;

import java.util.ArrayList;

import listeners.ToolAdapter;

import listkit.PointActionListener;
import listkit.PointViewHolder;

import kotlin.jvm.internal.i_2;

public class MarkPointAdapter extends RecyclerView.Adapter {
    public final ArrayList points;
    public final LayoutInflater inflater;
    public ItemActionListener listener;

    public MarkPointAdapter(@NonNull FragmentActivity activity, @NonNull ArrayList points) {
        this.points = points;
        inflater = LayoutInflater.from(activity);
    }

    public final PointActionListener actionClickListener = new PointActionListener(this);

    public final ToolAdapter itemClickListener = new ToolAdapter(this, 4);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PointViewHolder(inflater.inflate(R.layout.item_mark_point, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        PointViewHolder vh = (PointViewHolder) holder;
        PointItem item = (PointItem) points.get(i);
        // A null label is shown as empty text.
        vh.label.setText(item.label == null ? "" : item.label);
        String du = i_2.A(item.timeMs);
        vh.time.setText(du);

        // The action listener reads this tag, so it is reset on every bind to match the reused
        // view's new position.
        vh.action.setTag(i);
        vh.action.setOnClickListener(actionClickListener);

        vh.itemView.setTag(i);
        vh.itemView.setOnClickListener(itemClickListener);
    }

    @Override
    public final int getItemCount() {
        return points.size();
    }
}
