/*
 * Shows audio search results with each match of the search query highlighted in the item's path
 * key. Item count and lookup both read preferences.searchResults and treat null as an empty list.
 * bindItem builds a spannable from getPathKey, colors every match and puts it in the date view.
 * searchQuery is set from outside, and an empty query leaves the text unstyled.
 */
package adapters;

import android.app.Activity;
import android.text.SpannableString;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.ironsource.adqualitysdk.sdk.R;

import app.audio2.AudioRecordItem;

import java.util.ArrayList;

public final class HighlightSearchAdapter extends AudioListAdapter {
    public final int highlightColor;
    public String searchQuery = "";

    @Override
    public final AudioRecordItem getAudio(int i) {
        java.util.List arrayList = preferences.searchResults;
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        return (AudioRecordItem) arrayList.get(i);
    }

    @Override
    public final int getItemCount() {
        java.util.List arrayList = preferences.searchResults;
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        return arrayList.size();
    }

    @Override
    public final void bindItem(RecordViewHolder2 recordViewHolder, int i, AudioRecordItem audioRecordItem) {
        String pathKey = audioRecordItem.getPathKey();
        SpannableString spannableString = new SpannableString(pathKey);
        highlightMatches(spannableString, pathKey, 0);
        recordViewHolder.dateView.setText(spannableString);
    }

    // Marks every occurrence of the search query at or after the given index.
    public final void highlightMatches(SpannableString spannableString, String str, int i) {
        if (this.searchQuery.length() == 0) {
            return;
        }
        // Only the path is lowercased, so matching ignores case only when searchQuery is already
        // lowercase. Example: query "ab" in "xAbyab" matches at 1, recurses from 3, matches at 4,
        // recurses from 6 and stops.
        int indexOf = str.toLowerCase().indexOf(this.searchQuery, i);
        if (indexOf != -1) {
            int length = this.searchQuery.length() + indexOf;
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. Each match gets the accent color as background
            // and -1, white, as foreground.
            spannableString.setSpan(new BackgroundColorSpan(this.highlightColor), indexOf, length, 33);
            spannableString.setSpan(new ForegroundColorSpan(-1), indexOf, length, 33);
            highlightMatches(spannableString, str, length);
        }
    }

    public HighlightSearchAdapter(Activity activity) {
        super(activity);
        this.highlightColor = activity.getResources().getColor(R.color.colorAccent);
    }
}
