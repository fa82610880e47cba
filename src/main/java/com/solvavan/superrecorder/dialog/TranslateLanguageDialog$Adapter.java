/*
 * RecyclerView adapter for translation-language rows; each row is inflated from
 * item_translate_language and wrapped in a TranslateLanguageDialog$ViewHolder.
 */
package com.solvavan.superrecorder.dialog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

public class TranslateLanguageDialog$Adapter extends RecyclerView.Adapter<TranslateLanguageDialog$ViewHolder> {
    @Override
    public final TranslateLanguageDialog$ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the parent's layout params while letting
        // RecyclerView add the view itself.
        return new TranslateLanguageDialog$ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_translate_language, parent, false));
    }

    @Override
    public final void onBindViewHolder(TranslateLanguageDialog$ViewHolder holder, int position) {
        throw null;
    }

    @Override
    public final int getItemCount() {
        throw null;
    }
}
