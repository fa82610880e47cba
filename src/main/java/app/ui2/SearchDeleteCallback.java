/*
 * Deletes the search result at the captured position once its confirmation dialog returns a
 * result; closing the dialog without one does nothing.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.SearchAudioActivity;

import app.dialog.ResultCallback;

public final class SearchDeleteCallback implements ResultCallback {
    public final SearchAudioActivity activity;

    public final int position;

    public SearchDeleteCallback(SearchAudioActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onResult(Object result) {
        // The position was captured at creation, before the dialog opened.
        this.activity.libraryManager.deleteAt(this.position);
    }
}
