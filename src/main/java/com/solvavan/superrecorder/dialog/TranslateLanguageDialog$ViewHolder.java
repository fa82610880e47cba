/*
 * Holds one translation-language row; the constructor looks up the row's tvName text view and
 * ivState view.
 */
package com.solvavan.superrecorder.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvavan.superrecorder.R;

public class TranslateLanguageDialog$ViewHolder extends RecyclerView.ViewHolder {
    public TranslateLanguageDialog$ViewHolder(View itemView) {
        super(itemView);
        TextView tvName = itemView.findViewById(R.id.tvName);
        itemView.findViewById(R.id.ivState);
    }
}
