/*
 * Handles a dialog button press by branching on kind, with one target object per kind. Kind 0
 * passes a yc0 target to yc0.b. Kind 1 passes a Uri target to com.applovin.impl.v0_2.c. Any other
 * kind opens ProfessionalActivity from an Activity target, passing "removeAD" as both string
 * arguments. The target's class must match the kind, or the cast fails.
 */
package app.ads;

import dramerex.yc0;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;

import com.welnedor.billing.ProfessionalActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    /**
     * Holds a yc0, a Uri or an Activity, as kind requires.
     */
    public final Object target;

    public DialogClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        Object obj = this.target;
        // Each case returns immediately, so a press triggers exactly one action.
        switch (kind) {
            case 0:
                yc0.b((yc0) obj, dialogInterface, which);
                return;
            case 1:
                com.applovin.impl.v0_2.c((Uri) obj, dialogInterface, which);
                return;
            // This branch ignores the dialog and the button index entirely.
            default:
                ProfessionalActivity.start((Activity) obj, "removeAD", "removeAD");
                return;
        }
    }
}
