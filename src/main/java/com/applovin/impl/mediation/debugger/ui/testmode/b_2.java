package com.applovin.impl.mediation.debugger.ui.testmode;

import android.app.Dialog;
import android.view.View;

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
            default:
                // 3 (SttPromptFragment's model switch) and 6 (FileSttFragment's retry on a
                // waiting online task) are not written yet: the fragments show no step for them.
        }
    }
}
