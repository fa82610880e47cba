/*
 * Filters the search activity's results on every keystroke. The typed text is lower-cased and
 * handed to the result adapter for highlighting, then the library manager's result list is rebuilt
 * in place from its full item list and the activity's count title is refreshed. The clear button
 * is shown only while the query is not empty.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.solvavan.superrecorder.activity.SearchAudioActivity;

import java.util.ArrayList;
import java.util.List;

import adapters.HighlightSearchAdapter;
import app.audio2.AudioRecordItem;
import app.audio4.AudioManager2;
import app.audio4.SearchListener;

public final class SearchTextWatcher2 implements TextWatcher {
    public final SearchAudioActivity activity;

    public SearchTextWatcher2(SearchAudioActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        String query = text.toString().toLowerCase();
        SearchAudioActivity activity = this.activity;
        HighlightSearchAdapter resultAdapter = activity.resultAdapter;
        if (query == null) {
            resultAdapter.searchQuery = "";
        } else {
            resultAdapter.searchQuery = query;
        }

        AudioManager2 manager = activity.libraryManager;
        List results = manager.searchResults;
        // Results are rebuilt only when the manager has created its result list; otherwise
        // filtering is skipped but the clear button is still updated.
        if (results != null) {
            results.clear();
            boolean empty = TextUtils.isEmpty(query);
            ArrayList allItems = manager.allItems;
            if (empty) {
                manager.searchResults.addAll(allItems);
            } else {
                // Matching is a case-insensitive substring test on each item's path key; for
                // example query "meet" keeps a key "Team Meeting.m4a" because its lower-cased form
                // contains it.
                for (AudioRecordItem item : (ArrayList<AudioRecordItem>) allItems) {
                    if (item.getPathKey().toLowerCase().contains(query)) {
                        manager.searchResults.add(item);
                    }
                }
            }

            SearchListener listener = manager.searchListener;
            if (listener != null) {
                ((SearchAudioActivity) listener).refreshCountTitle();
            }
        }

        if (query.length() == 0) {
            // 4 is INVISIBLE and 0 is VISIBLE; INVISIBLE keeps the button's space in the layout.
            activity.clearButton.setVisibility(4);
            activity.clearButton.setClickable(false);
        } else {
            activity.clearButton.setVisibility(0);
            activity.clearButton.setClickable(true);
        }

    }
}
