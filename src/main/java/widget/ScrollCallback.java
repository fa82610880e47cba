package widget;

import androidx.core.widget.NestedScrollView;

/**
 * Hears a NestedScrollView scroll.
 */
public interface ScrollCallback {
    void onScroll(NestedScrollView view);
}
