package androidx.media3.ui;

import android.app.Activity;
import android.view.View;

import com.welnedor.android.app.activity.PacketActivity;

/**
 * Merged click listener of the shrunk build (not a media3 class): kind picks what a click on
 * target does.
 */
public final class k_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public k_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // A packet option; each option view carries its index as its tag.
                ((PacketActivity) target).selectOption((Integer) view.getTag());
                return;
            case 3:
            case 4:
            case 5:
                // A screen's toolbar navigation: the same as the back key.
                ((Activity) target).onBackPressed();
                return;
            default:
                // Kinds 6 (share panel header), 7 (STT model-free panel), 8 (offline STT settings
                // tip) and 10 (transcript row action) are not written yet.
        }
    }
}
