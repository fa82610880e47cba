package app.list;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvavan.superrecorder.R;
import com.solvavan.superrecorder.helper.data.MediaItem;

import app.transcript.ActivityHost;
import app.transcript.AppViewModel;
import app.ui2.DataObserver;

/**
 * A page of the media picker (grid or list): a RecordListFragment of the device's media, which its
 * view model (an ActivityHost, the page's host) scans and narrows by the search box. Subclasses get
 * onAttachActivity once the activity-scoped state and the adapter are set up.
 */
public abstract class BaseRecordFragment<VM extends AppViewModel> extends RecordListFragment<MediaItem, VM> {
    public static final int defaultValue = 0;

    /** Main-thread handler for the page's posted work. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The page's view model and the views DataObserver's list case shows the list with. */
    public Object host;
    public View loadingView;
    public View emptyView;
    public View listView;

    @Override
    public void initViews(View rootView, Bundle savedInstanceState) {
        super.initViews(rootView, savedInstanceState);
        loadingView = rootView.findViewById(R.id.loadingView);
        listView = recyclerView;
    }

    @Override
    public void setupObservers() {
        super.setupObservers();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            onAttachActivity(activity);
        }
    }

    /** Runs once viewModel2 and adapter are set: the page shows its host's list from now on. */
    public void onAttachActivity(FragmentActivity activity) {
        host = viewModel;
        ((ActivityHost) host).itemsData.observe(getViewLifecycleOwner(), new DataObserver(this, 1));
    }

    /** The page adds no item of its own beside the search. */
    @Override
    public void onPrepareMenu() {
    }

    /** Runs when the search menu is built and when its box closes: the whole list shows again. */
    @Override
    public void setupSearchView() {
        ((ActivityHost) host).search(null);
    }

    @Override
    public void onSearchQuery(String query) {
        ((ActivityHost) host).search(query);
    }
}
