package com.applovin.impl;

import android.app.Activity;
import android.view.View;

/**
 * Not an AppLovin class: a merged click listener of this app's shrunk build that kept the name;
 * kind picks what a click on target does.
 */
public final class ba_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ba_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
            case 4:
                // The toolbar arrow of the volume and share screens goes back like the back key.
                ((Activity) target).onBackPressed();
                return;
            case 5: {
                // The template screen's start button: the summary is made with the selected card.
                com.solvavan.superrecorder.activity.SummaryTemplatesActivity activity =
                        (com.solvavan.superrecorder.activity.SummaryTemplatesActivity) target;
                int position = activity.templateAdapter.selectedPosition;
                if (position >= 0 && position < activity.templateAdapter.items.size()) {
                    activity.startSummary(activity.templateAdapter.items.get(position).getId());
                }
                return;
            }
            default:
                // 2 (widget preview) is not written yet.
        }
    }
}
