package androidx.media3.ui;

import android.app.Activity;
import android.view.View;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class l_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public l_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                // A screen's toolbar navigation: the same as the back key.
                ((Activity) target).onBackPressed();
                return;
            default:
                // Kinds 6, 7 (purchase sheets), 8 (template item), 9 (share panel add tag),
                // 10 (share app item), 11, 12 (STT rewarded batch) and 13 (number panel digit)
                // are not written yet.
        }
    }
}
