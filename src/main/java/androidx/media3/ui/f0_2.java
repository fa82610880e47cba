package androidx.media3.ui;

import android.app.Activity;
import android.view.View;

import app.dialog.SharePanelDialog;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class f0_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public f0_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
            case 5:
            case 6:
            case 7:
                // A screen's toolbar navigation: the same as the back key.
                ((Activity) target).onBackPressed();
                return;
            case 8:
                // A tag of the share panel; each tag view carries its tag text.
                ((SharePanelDialog) target).selectTag((String) view.getTag());
                return;
            default:
                // Kinds 3 (guide pro start button), 9 (STT model tab), 10 (tools voice item) and
                // 11 (number panel delete) are not written yet.
        }
    }
}
