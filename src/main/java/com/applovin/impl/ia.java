package com.applovin.impl;

import android.view.View;
import android.widget.EditText;

import app.dialog.ChoiceAdapter;

/**
 * Not an AppLovin class: a merged click listener of this app's shrunk build that kept the name;
 * kind picks what a click on target does.
 */
public final class ia implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ia(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // The search screen's clear button empties the query.
                ((EditText) target).setText("");
                return;
            case 5: {
                // A row of the single-choice list: its tag holds the value that becomes selected.
                ChoiceAdapter adapter = (ChoiceAdapter) target;
                adapter.selectedValue = (String) view.getTag();
                adapter.notifyDataSetChanged();
                return;
            }
            default:
                // 3 (SelectMediaActivity's confirm button) and 4 (the template preview's summary
                // history view) are not written yet.
        }
    }
}
