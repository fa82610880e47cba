/*
 * Handles a dialog cancel by branching on the kind given at construction. Kind 0 hands the owner
 * and dialog to yc0.b. Any other kind treats the owner as a ShareDialogHolder and tells that
 * holder's target, a ResultCallback, that the dialog was dismissed. If the owner has the wrong
 * class for its kind, the cast throws ClassCastException.
 */
package app.ads;

import dramerex.yc0;

import android.content.DialogInterface;

import app.audio.ShareDialogHolder;

import app.dialog.ResultCallback;

public final class CancelListener implements DialogInterface.OnCancelListener {

    public final int kind;
    /**
     * Either a yc0 or a ShareDialogHolder, depending on kind.
     */
    public final Object owner;

    public CancelListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        Object obj = this.owner;
        switch (kind) {
            case 0:
                yc0.b((yc0) obj, dialogInterface);
                return;
            default:
                ResultCallback resultCallback = (ResultCallback) ((ShareDialogHolder) obj).target;
                // A holder with no target yet, meaning a null target, makes the cancel a silent
                // no-op instead of failing.
                if (resultCallback != null) {
                    resultCallback.onDismissed();
                    return;
                }
                return;
        }
    }
}
