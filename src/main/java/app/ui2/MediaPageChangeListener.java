/*
 * Page change callback for the media picker that toggles the bottom container per page. It acts
 * only while the view model's skipSilence flag is set.
 */
package app.ui2;

import android.view.View;

import app.list.RecordListFragment;
import androidx.viewpager2.widget.ViewPager2;
import app.transcript.PlayerQueueViewModel;

import adapters.SelectionState;

import com.solvavan.superrecorder.activity.SelectMediaActivity;

import java.util.ArrayList;
import java.util.List;

public final class MediaPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final SelectMediaActivity activity;
    /**
     * Indexed by page position, so it must hold one SelectionState per page in page order.
     */
    public final List loadingDelegate;

    public MediaPageChangeListener(SelectMediaActivity activity, ArrayList loadingDelegate) {
        this.activity = activity;
        this.loadingDelegate = loadingDelegate;
    }

    @Override
    public void onPageSelected(int position) {
        SelectMediaActivity activity = this.activity;
        // With the flag off, the container's visibility is left as it was.
        if (((PlayerQueueViewModel) activity.viewModel).skipSilence) {
            Object fragment = ((SelectionState) loadingDelegate.get(position)).value;
            boolean singleModeVisible = fragment instanceof RecordListFragment;
            // Visible only for a RecordListFragment page; any other page hides it with GONE.
            activity.bottomContainer.setVisibility(singleModeVisible ? View.VISIBLE : View.GONE);
        }
    }
}
