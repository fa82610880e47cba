/*
 * Background supplier for the audio search screen. It returns the result of
 * MediaUtils.isOwnedByThisApp for the activity and the query stored at construction.
 */
package app.ui2;

import app.adapters.MediaUtils;
import com.solvavan.superrecorder.activity.SearchAudioActivity;
import functions.ResultSupplier;

public final class SearchAudioCallable implements ResultSupplier {
    public final SearchAudioActivity activity;
    public final String query;

    public SearchAudioCallable(SearchAudioActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final Object invoke() {
        int defaultSort = SearchAudioActivity.DEFAULT_MODE;
        return MediaUtils.isOwnedByThisApp(activity, query);
    }
}
