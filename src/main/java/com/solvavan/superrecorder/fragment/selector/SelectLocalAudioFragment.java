/*
 * Lists local audio files for selection in a single vertical column, using its own fragment-scoped
 * LocalAudioVM and a LocalAudioAdapter. In multi-select mode it also registers itself as the
 * adapter's host, after the shared setup in the parent has run.
 */
package com.solvavan.superrecorder.fragment.selector;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.adapter.CheckAbleAdapter;
import com.solvavan.superrecorder.adapter.LocalAudioAdapter;
import com.solvavan.superrecorder.vm.LocalAudioVM;

import java.util.concurrent.atomic.AtomicBoolean;

import callback.AdapterHost;

public class SelectLocalAudioFragment
        extends SelectLocalMediaFragment<LocalAudioVM> implements AdapterHost {

    public static final int INITIAL_POSITION3 = 0;
    public AtomicBoolean loading;

    /**
     * Scoped to this fragment rather than the activity, so each instance gets its own audio list;
     * App.application is used when the fragment is not attached to an activity.
     */
    @Override
    public final void createViewModel() {
        Activity activity = getActivity();
        viewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(activity == null ? App.application : activity.getApplication()))
                .get(LocalAudioVM.class);
    }

    @Override
    public final CheckAbleAdapter createAdapter(FragmentActivity activity) {
        LocalAudioAdapter adapter = new LocalAudioAdapter(activity);
        return adapter;
    }

    @Override
    public final void setupContent(FragmentActivity activity) {
        super.setupContent(activity);
        // Reset to a fresh false flag each time setupContent runs, which happens after each view
        // inflation.
        loading = new AtomicBoolean(false);
        if (sharedViewModel.multiSelect) {
            adapter.host = this;
        }
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(recyclerView.getContext());
    }

}
