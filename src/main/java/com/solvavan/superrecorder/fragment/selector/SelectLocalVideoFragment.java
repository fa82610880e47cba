/*
 * Lists local videos for selection in a three-column grid, with its own fragment-scoped
 * LocalVideoVM and a LocalVideoAdapter; unlike the audio picker it sets no adapter host in
 * multi-select mode.
 */
package com.solvavan.superrecorder.fragment.selector;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.adapter.CheckAbleAdapter;
import com.solvavan.superrecorder.adapter.LocalVideoAdapter;
import com.solvavan.superrecorder.vm.LocalVideoVM;

public class SelectLocalVideoFragment
        extends SelectLocalMediaFragment<LocalVideoVM> {

    /**
     * Fragment scope gives each instance its own video list; App.application is used when the
     * fragment is detached.
     */
    @Override
    public final void createViewModel() {
        Activity activity = getActivity();
        viewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(activity == null ? App.application : activity.getApplication()))
                .get(LocalVideoVM.class);
    }

    @Override
    public final CheckAbleAdapter createAdapter(FragmentActivity activity) {
        LocalVideoAdapter adapter = new LocalVideoAdapter(activity);
        return adapter;
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(recyclerView.getContext(), 3);
    }

}
