/*
 * Base for list screens that share the layout_local_load_list layout: it fixes the layout id and,
 * in initViews, looks up the empty view and RecyclerView. Creating the view model and the
 * post-inflate hook stay with subclasses.
 */
package com.solvavan.superrecorder.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.vm.BaseViewModel;

public abstract class LocalLoadFragment<VM extends BaseViewModel> extends BaseVMFragment<VM> {

    public View emptyView;
    public RecyclerView recyclerView;
    public View loadingView;

    @Override
    public int getLayoutResId() {
        return R.layout.layout_local_load_list;
    }

    @Override
    public void initViews(View root, Bundle savedInstanceState) {
        emptyView = root.findViewById(R.id.emptyView);
        recyclerView = root.findViewById(R.id.recyclerView);
    }

}
