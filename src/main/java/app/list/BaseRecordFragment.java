package app.list;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.solvavan.superrecorder.helper.data.MediaItem;

import app.transcript.AppViewModel;

/**
 * A page of the media picker (grid or list): a RecordListFragment of media items without the
 * search menu. Subclasses get onAttachActivity once the activity-scoped state and the adapter are
 * set up.
 */
public abstract class BaseRecordFragment<VM extends AppViewModel> extends RecordListFragment<MediaItem, VM> {
    public static final int defaultValue = 0;

    /** Main-thread handler for the page's posted work. */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The page views DataObserver's list case uses (a case no built code constructs). */
    public Object host;
    public View loadingView;
    public View emptyView;
    public View listView;

    @Override
    public void setupObservers() {
        super.setupObservers();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            onAttachActivity(activity);
        }
    }

    /** Runs once viewModel2 and adapter are set. */
    public void onAttachActivity(FragmentActivity activity) {
    }

    @Override
    public void onPrepareMenu() {
    }

    @Override
    public void setupSearchView() {
    }

    @Override
    public void onSearchQuery(String query) {
    }
}
