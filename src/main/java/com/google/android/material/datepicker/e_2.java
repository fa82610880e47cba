package com.google.android.material.datepicker;

import android.view.View;

import com.welnedor.billing.UpgradeProDialogActivity;

/**
 * Not a Material class: a merged click listener of this app's shrunk build that kept the name;
 * kind picks what a click on target does.
 */
public final class e_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                // A pay option of the domestic checkout; its tag is the pay channel.
                ((UpgradeProDialogActivity) target).selectPayChannel((String) view.getTag());
                return;
            default:
                // Kinds 21 (BaseListAdapter's item), 26 and 27 (the old selector fragments): no built
                // file constructs them.
        }
    }
}
