package androidx.media3.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import app.dialog.BottomSheetPicker;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class t_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public t_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                // A dialog's close button.
                ((Dialog) target).dismiss();
                return;
            case 5:
                // A screen's toolbar navigation: the same as the back key.
                ((Activity) target).onBackPressed();
                return;
            case 6:
                // The picker sheet's close button.
                ((BottomSheetPicker) target).dialog.dismiss();
                return;
            default:
                // Kind 8 (transcript row) is not written yet.
        }
    }
}
