/*
 * RecyclerView adapter that shows each string in a raw list as a picture loaded by Glide and
 * reports taps through ItemClickListener.
 */
package com.welnedor.feedbacklib.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnedor.feedbacklib.R;

import holder.ItemClickListener;
import holder.PictureViewHolder;

import java.util.ArrayList;

public class PicturePreviewAdapter extends BaseAdapter {

    public final ArrayList pictures;

    public PicturePreviewAdapter(ArrayList pictures) {
        this.pictures = pictures;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PictureViewHolder(
                LayoutInflater.from(parent.getContext())
                              .inflate(R.layout.layout_preview_picture_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder pVH = (PictureViewHolder) holder;
        // The inflated item's root is cast to ImageView, so the layout root must be one, and each
        // list entry must be a String.
        Glide.with(pVH.itemView)
            .load((String) pictures.get(position))
            .into((ImageView) pVH.itemView);
        // A new listener per bind, carrying tag 2 and the row position.
        pVH.itemView.setOnClickListener(new ItemClickListener(this, position, 2));
    }

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows are ever bound.
        return pictures == null ? 0 : pictures.size();
    }
}
