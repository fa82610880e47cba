/*
 * Saves the text returned by a tag dialog as the tags of one search result, identified by its
 * position and item; dismissing the dialog without a result leaves the tags unchanged.
 */
package app.ui2;

import com.solvavan.superrecorder.activity.SearchAudioActivity;

import app.audio2.AudioRecordItem;
import app.dialog.ResultCallback;

public final class SearchRenameCallback implements ResultCallback {
    public final SearchAudioActivity activity;
    public final int position;
    public final AudioRecordItem item;

    public SearchRenameCallback(int position, SearchAudioActivity activity,
            AudioRecordItem item) {
        this.activity = activity;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onResult(Object result) {
        // The result must be a String, or this cast fails.
        String tags = (String) result;
        this.activity.libraryManager.setTagsAt(this.position, this.item, tags);
    }

}
