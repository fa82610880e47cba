package com.applovin.impl;

import android.view.View;
import android.widget.EditText;

import app.dialog.ChoiceAdapter;
import app.transcript.PlayerQueueViewModel;
import com.solvavan.superrecorder.activity.SelectMediaActivity;
import java.util.ArrayList;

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
            case 3: {
                // The picker's confirm button hands the checked items on to the tool's choice.
                SelectMediaActivity activity = (SelectMediaActivity) target;
                PlayerQueueViewModel model = activity.viewModel;
                model.playbackParams.l(activity, new ArrayList<>(model.items));
                return;
            }
            case 4:
                // The preview's chosen-template row: another loaded template can be picked.
                app.aisummary.SummaryTemplateHelper.showPicker((android.app.Activity) target,
                        new app.ui2.SummaryTemplatePreviewCallback((com.solvavan.superrecorder.activity.SummaryTemplatePreviewActivity) target));
                return;
            default:
        }
    }
}
