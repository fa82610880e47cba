package com.applovin.impl;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;

import com.solvavan.superrecorder.appwidget.RecorderWidgetProvider;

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
            case 2: {
                // The widget screen's add button: the launcher is asked to pin the recorder widget;
                // a launcher that can't tells the user to add it from the home screen.
                Activity activity = (Activity) target;
                AppWidgetManager widgets = AppWidgetManager.getInstance(activity);
                if (!widgets.requestPinAppWidget(new ComponentName(activity, RecorderWidgetProvider.class), null, null)) {
                    kotlin.jvm.internal.i_2.G0(com.solvavan.superrecorder.R.string.add_desktop_widgets);
                }
                return;
            }
        }
    }
}
