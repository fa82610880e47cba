package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Dialog;
import android.view.View;

import app.recorder.ui.FileSttFragment;
import app.recorder.ui.SttModeClickListener;

import com.welnedor.billing.BaseProfessionalActivity;

/**
 * Not an AppLovin class: a merged click listener of this app's shrunk build that kept the name;
 * kind picks what a click on target does.
 */
public final class b_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public b_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4: {
                // An offer cell or icon of a pro page; its tag holds the section index.
                BaseProfessionalActivity activity = (BaseProfessionalActivity) target;
                Object tag = view.getTag();
                if (tag instanceof Integer) {
                    activity.selectOffer((Integer) tag);
                    activity.refreshOffers();
                }
                return;
            }
            case 5:
                // The support button of the pro manage dialog closes the dialog (the feedback
                // screen it would lead to is missing).
                ((Dialog) target).dismiss();
                return;
            case 3:
                // The player's online tab: its model switch opens the model screen (request 34,
                // which the player forwards to its tabs), as x_2 kind 4 does.
                new androidx.media3.ui.x_2(target, 4).onClick(view);
                return;
            case 6: {
                // The player's stuck online task: "retry" drops it and starts the online
                // transcription anew (SttModeClickListener action 0).
                FileSttFragment fragment = (FileSttFragment) target;
                fragment.cancelCurrentTask();
                new SttModeClickListener(fragment, 0).onClick(view);
                return;
            }
            default:
        }
    }
}
