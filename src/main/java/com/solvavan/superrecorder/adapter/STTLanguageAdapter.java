/*
 * Binds the speech-to-text language models in STTModelHelper.models to radio-button rows. Which
 * row is checked depends on the mode. With singleChoice it is the row at selectedIndex; otherwise
 * it is the entry that is the same instance as modelHelper.currentModel. Each row's click goes to
 * an SttClickListener that receives this adapter, the position and the entry.
 */
package com.solvavan.superrecorder.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.helper.stt.STTModelHelper;
import com.solvavan.superrecorder.helper.stt.SttEntry;

import adapterkit.SttClickListener;
import adapterkit.SttViewHolder;

public class STTLanguageAdapter extends BaseAdapter {
    /**
     * -1 means no row is checked in single-choice mode.
     */
    public int selectedIndex = -1;
    public final Activity activity;
    public final STTModelHelper modelHelper;
    public final boolean multiSelect;
    public final boolean singleChoice;

    public STTLanguageAdapter(boolean multiSelect, boolean singleChoice, FragmentActivity activity, STTModelHelper modelHelper) {
        this.multiSelect = multiSelect;
        this.singleChoice = singleChoice;
        this.activity = activity;
        this.modelHelper = modelHelper;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SttViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(2131558559, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SttViewHolder h = (SttViewHolder) holder;
        SttEntry entry = (SttEntry) modelHelper.models.get(position);
        h.radioButton.setText(entry.language.getTitle());

        // INVISIBLE rather than GONE keeps the icon's space, so rows stay aligned whether or not
        // it shows.
        int visible = entry.hasFlag(1) ? View.VISIBLE : View.INVISIBLE;
        h.checkIcon.setVisibility(visible);

        // The model case compares references, so an equal but different SttEntry object is not
        // checked.
        final boolean checked = singleChoice ? (position == selectedIndex) : (entry == modelHelper.currentModel);

        h.radioButton.setChecked(checked);
        h.radioButton.setOnClickListener(new SttClickListener(this, position, entry));
    }

    @Override
    public final int getItemCount() {
        return modelHelper.models.size();
    }
}
