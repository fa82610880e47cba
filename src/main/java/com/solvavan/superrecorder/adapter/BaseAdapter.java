/*
 * Empty generic base for RecyclerView adapters with a typed holder; it adds no behavior.
 */
package com.solvavan.superrecorder.adapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {

}
