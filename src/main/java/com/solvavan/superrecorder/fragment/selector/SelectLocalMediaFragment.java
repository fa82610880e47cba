/*
 * Shared base for the local audio and video pickers. It fixes the layout, wires the hint and
 * bottom views, and after the parent has built the adapter it hooks the view model's two live data
 * streams to LocalMediaObserver. Searches run as background tasks, and any options item forces a
 * reload.
 */
package com.solvavan.superrecorder.fragment.selector;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import background.LocalMediaTask;

import com.google.android.material.datepicker.e_2;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.MediaItem;
import com.solvavan.superrecorder.vm.LocalMediaVM;

import listeners.LocalMediaObserver;

import tools.ToolClickListener;

import format.TimeFormatter;

public abstract class SelectLocalMediaFragment<VM extends LocalMediaVM>
        extends SelectMediaFragment<MediaItem, VM> {

    public static final int INITIAL_POSITION2 = 0;
    public View bottomView;
    public TextView hintView;

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_select_local_video_audios;
    }

    @Override
    public final void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        hintView = rootView.findViewById(R.id.hint);
        bottomView = rootView.findViewById(R.id.bottom_view);
        bottomView.setOnClickListener(new e_2(this, 27));
        // The click listener is attached now, but the view stays non-clickable until other code
        // enables it.
        bottomView.setClickable(false);
    }

    @Override
    public final void onViewInflated() {
        super.onViewInflated();
        FragmentActivity activity = getActivity();
        // setupContent reads sharedViewModel and adapter, which super.onViewInflated only sets
        // when an activity is attached, so it is skipped otherwise.
        if (activity != null && (sharedViewModel != null)) {
            setupContent(activity);
        }
    }

    /**
     * Observers are bound to the view lifecycle owner, so they are dropped when the view is
     * destroyed and added again on the next inflation.
     */
    public void setupContent(FragmentActivity activity) {
        bottomView.setVisibility(View.INVISIBLE);
        bottomView.setClickable(false);
        if (sharedViewModel.multiSelect) {
            final ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) bottomView.getLayoutParams();
            // In multi-select mode the bottom view is raised by 100 dp converted to pixels, with
            // any fraction truncated by the int cast.
            lp.bottomMargin = (int) TimeFormatter.dpToPx(100.0F);
        }
        ((LocalMediaVM) viewModel).refreshListLiveData.observe(getViewLifecycleOwner(), new LocalMediaObserver(this, 0));
        ((LocalMediaVM) viewModel).queryResultLiveData.observe(getViewLifecycleOwner(), new LocalMediaObserver(this, 1));
    }


    @Override
    public final void search(String searchString) {
        LocalMediaVM vm = ((LocalMediaVM) viewModel);
        // Queries made before the first load completes, or with no media list, are ignored rather
        // than queued.
        if (vm.isLoaded() && vm.mediaList != null) {
            ToolClickListener.INSTANCE.execute(new LocalMediaTask(7, vm, searchString));
        }
    }

    @Override
    public final void onMenuReady() {

    }

    @Override
    public final void onMenuCleared() {

    }

    /**
     * Every options item, whatever its id, triggers a reload and returns true; the list area then
     * shows the empty view, with the loading view and bottom view hidden.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        ((LocalMediaVM) viewModel).reload();
        emptyView.setVisibility(View.VISIBLE);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        bottomView.setVisibility(View.INVISIBLE);
        bottomView.setClickable(false);
        return true;
    }
}
