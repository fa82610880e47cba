/*
 * Records in the LrcView the moment a RecyclerView scroll comes to rest.
 */
package app.ui.result;

import android.os.SystemClock;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.view.LrcView;

public final class LrcScrollListener extends RecyclerView.OnScrollListener {
    public final LrcView lrcView;

    public LrcScrollListener(LrcView lrcView) {
        this.lrcView = lrcView;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // RecyclerView reports 0 as SCROLL_STATE_IDLE. elapsedRealtime is monotonic, so clock
        // changes do not affect the stored time.
        if (newState == 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            this.lrcView.lastUserScrollTime = elapsedRealtime;
        }
    }
}
