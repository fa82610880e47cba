/*
 * Shows records as a single-column vertical list. It gets an ItemListViewModel scoped to this
 * fragment and a MediaListAdapter using ItemDiffCallback(1). It also answers to Searchable. On
 * each activity attach it resets a shared loading flag. When the activity-level player queue has
 * skipSilence set, it registers itself as the adapter's expand listener.
 */
package app.list;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.App;

import java.util.concurrent.atomic.AtomicBoolean;

import app.transcript.ItemListViewModel;

import adapters.Searchable;
import adapters.BaseSelectAdapter;
import adapters.MediaListAdapter;

import ui.features.ItemDiffCallback;

public class ItemListFragment extends BaseRecordFragment<ItemListViewModel> implements Searchable {
    public static final int LIST_MODE = 0;
    /**
     * Replaced with a new false AtomicBoolean on every onAttachActivity, so any earlier true value
     * is dropped.
     */
    public AtomicBoolean loading;

    @Override
    public final void initViewModel() {
        Activity activity = getActivity();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(activity == null ? App.instance : activity.getApplication())).get(ItemListViewModel.class);
    }

    @Override
    public final BaseSelectAdapter createAdapter(FragmentActivity activity) {
        return new MediaListAdapter(activity, new ItemDiffCallback(1));
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(recyclerView.getContext());
    }

    @Override
    public final void onAttachActivity(FragmentActivity activity) {
        super.onAttachActivity(activity);
        loading = new AtomicBoolean(false);
        // Reads viewModel2 and adapter, so both must be set before this runs, as
        // RecordListFragment.setupObservers does. The same skipSilence flag also turns on adapter
        // loading there.
        if (viewModel2.skipSilence) {
            adapter.expandListener = this;
        }
    }
}
