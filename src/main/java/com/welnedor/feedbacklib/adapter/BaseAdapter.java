/*
 * Abstract RecyclerView adapter base that adds only a public DataLoader field for subclasses.
 */
package com.welnedor.feedbacklib.adapter;

import androidx.recyclerview.widget.RecyclerView;

import loader.DataLoader;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public DataLoader dataLoader;
}
