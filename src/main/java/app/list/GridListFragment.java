/*
 * Shows records as a three-column grid. It gets a GridItemViewModel scoped to this fragment and a
 * MediaGridAdapter that compares items with MediaItemDiffCallback. The shared list setup in
 * RecordListFragment calls these hooks.
 */
package app.list;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.App;

import app.transcript.GridItemViewModel;

import adapters.BaseSelectAdapter;
import adapters.MediaGridAdapter;
import adapters.MediaItemDiffCallback;

public class GridListFragment extends BaseRecordFragment<GridItemViewModel> {

    @Override
    public final void initViewModel() {
        // When the fragment is detached, getActivity() is null, so the factory falls back to
        // App.instance as the Application.
        Activity activity = getActivity();
        viewModel = new ViewModelProvider(this, new ViewModelProvider.AndroidViewModelFactory(activity == null ? App.instance : activity.getApplication())).get(GridItemViewModel.class);
    }

    @Override
    public final BaseSelectAdapter createAdapter(FragmentActivity activity) {
        return new MediaGridAdapter(activity, new MediaItemDiffCallback());
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // Uses recyclerView's context, so recyclerView must already exist. setupObservers calls
        // this only right before recyclerView.setLayoutManager, so that holds there.
        return new GridLayoutManager(recyclerView.getContext(), 3);
    }
}
