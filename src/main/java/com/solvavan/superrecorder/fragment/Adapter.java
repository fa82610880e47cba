/*
 * Shows speech-to-text results in a RecyclerView. Each row shows a result's formatted time and
 * trimmed text, plus an icon chosen by whether the view model's selectedData contains that result.
 * The list is assigned to items from outside, and a null list shows as empty. Every bound row
 * carries its ResultData as the view tag and shares one click listener, so the handler reads the
 * tapped result from the clicked view.
 */
package com.solvavan.superrecorder.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.e_2;
import com.solvavan.superrecorder.helper.stt.bean.ResultData;
import com.solvavan.superrecorder.vm.AudioSttManagerVM;

import java.util.List;

import timeutil.TimeFormatter;

import textutil.StringTrimmer;

public final class Adapter extends RecyclerView.Adapter<ViewHolder> {
    public final AudioSttManagerVM viewModel;
    /**
     * Raw list of ResultData; may be null until first assigned.
     */
    public List items;
    public final View.OnClickListener clickListener;

    public Adapter(AudioSttManagerVM audioSttManagerVM, e_2 clickListener) {
        super();
        this.viewModel = audioSttManagerVM;
        this.clickListener = clickListener;
    }

    @Override
    public final int getItemCount() {
        List items = this.items;
        // A null list counts as zero rows, so RecyclerView never calls onBindViewHolder before
        // data arrives.
        return items != null ? items.size() : 0;
    }

    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        List items = this.items;
        if (items != null) {
            ResultData result = (ResultData) items.get(position);
            // Null entries are skipped without touching the row's views.
            if (result != null) {
                String time = TimeFormatter.format(result.time);
                holder.timeTextView.setText(time);
                String text = StringTrimmer.trim(result.result).toString();
                holder.keywordsTextView.setText(text);
                // Membership is checked at bind time, so a change to selectedData shows only once
                // the row is rebound.
                boolean selected = this.viewModel.selectedData.contains(result);
                int iconRes = selected ? 2131231130 : 2131231131;
                holder.keywordsImageView.setImageResource(iconRes);
                // Re-tagged on every bind so a recycled view always points at the result it now
                // shows.
                holder.itemView.setTag(result);
                holder.itemView.setOnClickListener(this.clickListener);
            }
        }

    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated into parent without attaching; RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(2131558560, parent, false);
        return new ViewHolder(itemView);
    }
}
