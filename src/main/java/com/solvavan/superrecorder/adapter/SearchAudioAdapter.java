/*
 * Shows the search results in dataHelper.searchResults, drawing each name with every occurrence of
 * keyword highlighted by a coloured background and white text. bindDetails builds a
 * SpannableString and hands it to highlightMatches, which marks one match per recursive call.
 */
package com.solvavan.superrecorder.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;

import adapterkit.AudioViewHolder;

import entity.AudioItem;

public class SearchAudioAdapter extends BaseAudioAdapter {
    /**
     * Starts empty, which turns highlighting off. It is compared against the lowercased name, so
     * it matches case-insensitively only when it is lowercase itself.
     */
    public String keyword = "";
    public final int highlightColor;

    public SearchAudioAdapter(Activity activity) {
        super(activity);
        highlightColor = activity.getResources().getColor(2131099695);
    }

    @Override
    public final void bindDetails(AudioViewHolder holder, int position, AudioItem item) {
        String text = item.getName();
        SpannableString spannableString = new SpannableString(text);
        highlightMatches(spannableString, text, 0);
        holder.titleView.setText(spannableString);
    }

    // Marks every case-insensitive occurrence of the keyword, starting at the given index.
    public final void highlightMatches(SpannableString spannableString, String text, int from) {
        // This guard is required: an empty keyword matches at the start index itself, so the
        // recursion would never advance.
        if (keyword.length() == 0) return;
        // For keyword ab and name xAbyab, the lowercased text gives matches at 1 and 4, with spans
        // from 1 to 3 and from 4 to 6. The search from 6 then finds none and stops.
        int index = text.toLowerCase().indexOf(keyword, from);
        if (index != -1) {
            int endLen = index + keyword.length();
            BackgroundColorSpan backgroundColorSpan = new BackgroundColorSpan(highlightColor);
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(0xFFFFFFFF);
            spannableString.setSpan(backgroundColorSpan, index, endLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(foregroundColorSpan, index, endLen, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The next search starts after this match, so overlapping matches are not marked.
            highlightMatches(spannableString, text, endLen);
        }
    }

    @Override
    public final int getItemCount() {
        // A null result list counts as empty.
        return dataHelper.searchResults == null ? 0 : dataHelper.searchResults.size();
    }

    @Override
    public final AudioItem getItem(int position) {
        ArrayList results = dataHelper.searchResults;
        return (AudioItem) (results == null ? new ArrayList<>() : results).get(position);
    }
}
