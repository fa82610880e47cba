/*
 * Adds a checkable mode and a selection lookup to the ad list adapter. isItemChecked asks the
 * selection owner's view model for the item and returns false when no selection or view model is
 * set.
 */
package com.solvavan.superrecorder.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;

import com.solvavan.superrecorder.helper.data.MediaItem;
import com.solvavan.superrecorder.vm.SelectMediaVM;

import selection.SelectionHost;

public abstract class CheckAbleAdapter<T, VH extends ADListAdapter.ViewHolder> extends ADListAdapter<T, VH> {
    /**
     * Read both when holders are created and when rows are bound, so it should be set before rows
     * are created.
     */
    public boolean checkable;
    public SelectionHost selection;

    protected CheckAbleAdapter() {
        super(null, null);
    }

    public CheckAbleAdapter(FragmentActivity activity, DiffUtil.ItemCallback callback) {
        super(activity, callback);
    }

    public final boolean isItemChecked(@NonNull MediaItem item) {
        if (selection != null) {
            SelectMediaVM viewModel = selection.owner.viewModel;
            return viewModel != null && viewModel.findSelected(item) != null;
        }
        return false;
    }

}
