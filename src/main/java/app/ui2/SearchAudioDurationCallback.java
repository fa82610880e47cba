/*
 * Receives the duration looked up for a search result and routes it in the search activity. A
 * known duration is parked in the activity's pending fields together with the row position and
 * item; a result of -1 means no duration, and the tag editor opens at once with -1.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.SearchAudioActivity;

import app.audio2.AudioRecordItem;
import app.media.ResultCallback;

public final class SearchAudioDurationCallback implements ResultCallback {
    public final SearchAudioActivity activity;
    public final int position;
    public final AudioRecordItem item;

    public SearchAudioDurationCallback(int position, SearchAudioActivity activity,
            AudioRecordItem item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onResult(long durationMs) {
        SearchAudioActivity activity = this.activity;
        int position = this.position;
        AudioRecordItem item = this.item;

        if (durationMs != -1L) {
            // The three pending fields are set together so they describe the same row.
            activity.pendingTime = durationMs;
            activity.pendingRecordIndex = position;
            activity.pendingItem = item;
        } else {
            int defaultSort = SearchAudioActivity.DEFAULT_MODE;
            activity.showTagEditor(position, item, -1L);
        }
    }
}
