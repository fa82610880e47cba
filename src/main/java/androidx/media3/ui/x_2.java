package androidx.media3.ui;

import android.app.Dialog;
import android.view.View;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class x_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public x_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                // A dialog's close button.
                ((Dialog) target).dismiss();
                return;
            default:
                // Kind 4 (STT prompt panel text) is not written yet.
        }
    }
}
