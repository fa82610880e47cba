package app.bridge;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll indicators of a scrolling dialog body.
 */
public final class ExtensionFilterOrBuilder {
    private ExtensionFilterOrBuilder() {
    }

    /** The top indicator shows while the view can scroll up, the bottom one while it can scroll down. */
    public static void updateScrollIndicators(NestedScrollView view, View top, View bottom) {
        if (top != null) {
            top.setVisibility(view.canScrollVertically(-1) ? View.VISIBLE : View.INVISIBLE);
        }
        if (bottom != null) {
            bottom.setVisibility(view.canScrollVertically(1) ? View.VISIBLE : View.INVISIBLE);
        }
    }
}
