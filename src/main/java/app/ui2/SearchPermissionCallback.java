/*
 * Acts on the answer to a permission request made for one search result. When granted, the tag
 * editor opens straight away with no duration; otherwise the file's media URI is resolved by title
 * and SearchAudioDurationCallback decides what happens with the looked-up duration.
 */
package app.ui2;

import app.audio2.AudioRecordItem;
import com.solvavan.superrecorder.activity.SearchAudioActivity;

import app.adapters.MediaUtils;
import kotlin.jvm.functions.Function1;

public final class SearchPermissionCallback implements Function1<Object, Object> {
    public final SearchAudioActivity activity;
    public final int position;
    public final AudioRecordItem item;
    public final String title;

    public SearchPermissionCallback(SearchAudioActivity activity, int position, AudioRecordItem item,
            String title) {
        this.activity = activity;
        this.position = position;
        this.item = item;
        this.title = title;
    }

    @Override
    public final Object invoke(Object result) {
        // A null answer counts as refused, because only Boolean.TRUE is treated as granted.
        Boolean granted = (Boolean) result;
        int defaultSort = SearchAudioActivity.DEFAULT_MODE;
        SearchAudioActivity searchActivity = this.activity;
        if (Boolean.TRUE.equals(granted)) {
            searchActivity.showTagEditor(this.position, this.item, -1L);
        } else {
            AudioRecordItem item = this.item;
            int pos = this.position;
            SearchAudioDurationCallback callback = new SearchAudioDurationCallback(pos, searchActivity, item);
            MediaUtils.resolveMediaUri(searchActivity, callback, title);
        }

        return null;
    }
}
