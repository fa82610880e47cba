/*
 * Base for fragments that list records in a RecyclerView. setupObservers gets a
 * PlayerQueueViewModel scoped to the activity, asks the subclass for an adapter and a layout
 * manager, and wires both into recyclerView. The options menu with a SearchView is built only
 * after the first onResume. Submitted queries go to the subclass through onSearchQuery. onDestroy
 * releases whatever is registered under the adapter's pid.
 */
package app.list;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.welnedor.mediation.sdk.distribution.MadsLog;
import com.solvavan.superrecorder.App;
import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.SourceItem;

import app.adapter.SettingsCallback;
import app.audio.AdLoader;
import app.files.RecyclerFragment;
import app.transcript.AppViewModel;
import app.transcript.PlayerQueueViewModel;

import adapters.BaseSelectAdapter;

public abstract class RecordListFragment<T extends SourceItem, VM extends AppViewModel> extends RecyclerFragment<VM> {
    public static final int INITIAL_STATE = 0;
    public PlayerQueueViewModel viewModel2;
    public BaseSelectAdapter adapter;
    /**
     * Stays false from onCreate until the first onResume. While false, onCreateOptionsMenu builds
     * nothing.
     */
    public boolean resumed;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        this.resumed = false;
    }

    @Override
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (this.resumed) {
            // Clearing first keeps repeated menu creation from stacking duplicate items.
            // onPrepareMenu runs before the inflate.
            menu.clear();
            onPrepareMenu();
            inflater.inflate(2131689485, menu);
            Activity activity = getActivity();
            // Search wiring is skipped when the activity is missing, finishing or destroyed.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                SearchManager manager = (SearchManager) activity.getSystemService("search");
                SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
                // Without a SearchManager, no listeners are attached, but setupSearchView below
                // still runs.
                if (manager != null) {
                    searchView.setSearchableInfo(manager.getSearchableInfo(activity.getComponentName()));
                    searchView.setOnCloseListener(() -> {
                        setupSearchView();
                        // Returning false lets SearchView run its default close handling after
                        // setupSearchView.
                        return false;
                    });
                    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                        @Override
                        public boolean onQueryTextSubmit(String query) {
                            // Empty or null submissions are ignored. Returning true marks the
                            // submit as handled, so SearchView does not fire its own search
                            // action.
                            if (!TextUtils.isEmpty(query)) {
                                onSearchQuery(query);
                            }
                            return true;
                        }

                        @Override
                        public boolean onQueryTextChange(String newText) {
                            // Text changes are consumed with no action; only submit triggers a
                            // search.
                            return true;
                        }
                    });
                }
                setupSearchView();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // adapter stays null if setupObservers ran without an activity, and then nothing is
        // released.
        if (adapter != null) {
            String pid = adapter.pid;
            // For a non-empty pid, the callback is cleared and the placement dismissed. load is
            // then called again with the adapter's activity.
            if (!TextUtils.isEmpty(pid)) {
                MadsLog.setCallback(pid, null);
                MadsLog.dismiss(pid);
                MadsLog.load(adapter.activity, pid);
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.resumed = true;
    }

    @Override
    public void setupObservers() {
        FragmentActivity activity = getActivity();
        // When the fragment is detached, nothing is set, leaving viewModel2 and adapter null.
        if (activity != null) {
            FragmentActivity current = getActivity();
            Application application = current == null ? App.instance : current.getApplication();
            // Scoped to the activity rather than the fragment, so every fragment under the same
            // activity gets the same PlayerQueueViewModel.
            this.viewModel2 = new ViewModelProvider(activity, new ViewModelProvider.AndroidViewModelFactory(application)).get(PlayerQueueViewModel.class);
            this.adapter = createAdapter(activity);
            // With skipSilence, the adapter starts in loading state with an AdLoader bound to this
            // fragment. Otherwise loading is explicitly false.
            if (this.viewModel2.skipSilence) {
                this.adapter.loading = true;
                this.adapter.loader = new AdLoader(this, 13);
            } else {
                this.adapter.loading = false;
            }
            this.recyclerView.setLayoutManager(createLayoutManager());
            this.recyclerView.setAdapter(this.adapter);
            this.adapter.listener = new SettingsCallback(this, activity);
        }
    }

    @Override
    public int getLayoutRes() {
        return 2131558543;
    }

    public abstract BaseSelectAdapter createAdapter(FragmentActivity activity);

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract void onPrepareMenu();

    public abstract void setupSearchView();

    public abstract void onSearchQuery(String query);
}
