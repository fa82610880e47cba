/*
 * Base picker fragment that builds its list from subclass hooks and adds a search menu. When the
 * view is inflated it fetches the activity-scoped SelectMediaVM, so every picker in the same
 * activity sees the same multiSelect flag. It then creates the adapter, turns checking on or off
 * from that flag, and attaches the layout manager, adapter and click listener to the recycler
 * view. The search menu is built only after the first onResume, and on destroy any ad placement
 * held by the adapter is released.
 */
package com.solvavan.superrecorder.fragment.selector;

import android.app.Activity;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ads.AdPositionHelper;

import listeners.SearchQueryListener;
import listeners.SelectMediaListener;

import com.welnedor.mediation.sdk.distribution.MediationLog;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.adapter.CheckAbleAdapter;
import com.solvavan.superrecorder.fragment.LocalLoadFragment;
import com.solvavan.superrecorder.helper.data.SourceItem;
import com.solvavan.superrecorder.vm.BaseViewModel;
import com.solvavan.superrecorder.vm.SelectMediaVM;

public abstract class SelectMediaFragment<T extends SourceItem, VM extends BaseViewModel>
        extends LocalLoadFragment<VM> {

    public static final int INITIAL_POSITION = 0;
    /**
     * False from onCreate until onResume; while it is false, onCreateOptionsMenu leaves the menu
     * untouched.
     */
    public boolean resumed;
    public SelectMediaVM sharedViewModel;
    public CheckAbleAdapter adapter;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_select_local_video_audios;
    }

    /**
     * Does nothing if no activity is attached, which leaves sharedViewModel and adapter unset;
     * subclasses check for this before using them.
     */
    @Override
    public void onViewInflated() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Activity activity1 = getActivity();
            sharedViewModel = new ViewModelProvider(activity,
                    new ViewModelProvider.AndroidViewModelFactory(activity1 == null ? App.application : activity1.getApplication()))
                    .get(SelectMediaVM.class);
            adapter = this.createAdapter(activity);
            // In multi-select mode rows become checkable and selection changes go to a
            // SelectMediaListener; otherwise no selection listener is set here.
            if (sharedViewModel.multiSelect) {
                adapter.checkAble = true;
                adapter.selection = new SelectMediaListener(this);
            } else {
                adapter.checkAble = false;
            }

            recyclerView.setLayoutManager(this.createLayoutManager());
            recyclerView.setAdapter(adapter);
            adapter.listener = new androidx.media3.exoplayer.analytics.h_2(21, this, activity);
        }
    }

    public abstract CheckAbleAdapter createAdapter(FragmentActivity activity);

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract void search(String str);

    public abstract void onMenuReady();

    public abstract void onMenuCleared();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        resumed = false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // A menu request before the first onResume is ignored, so the search menu appears only
        // when the options menu is rebuilt after resuming.
        if (!resumed) {
            return;
        }
        // The menu is cleared first, so repeated calls do not stack duplicate search items;
        // onMenuCleared lets subclasses react to the reset.
        menu.clear();
        onMenuCleared();
        inflater.inflate(R.menu.menu_search, menu);
        Activity activity = getActivity();
        if (null != activity && !activity.isFinishing() && !activity.isDestroyed()) {
            SearchManager searchManager = (SearchManager) activity.getSystemService(Context.SEARCH_SERVICE);
            MenuItem item = menu.findItem(R.id.action_search);
            SearchView searchView = (SearchView) item.getActionView();
            // Without a SearchManager the search view gets no searchable info and no close or
            // query listeners, yet onMenuReady still runs.
            if (null != searchManager) {
                SearchableInfo info = searchManager.getSearchableInfo(activity.getComponentName());
                searchView.setSearchableInfo(info);
                searchView.setOnCloseListener(new SelectMediaListener(this));
                searchView.setOnQueryTextListener(new SearchQueryListener(this));
            }
            onMenuReady();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (adapter != null) {
            String pid = adapter.placementId;
            // Only an adapter carrying a non-empty placement id has ad state to release.
            if(!TextUtils.isEmpty(pid)) {
                AdPositionHelper.INSTANCE.update(pid, -1, -1);
                MediationLog.setAdListener(pid, null);
                MediationLog.destroyAd(pid);
                MediationLog.releaseAd(adapter.activity, pid);
            }
        }
    }


    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
    }

}
