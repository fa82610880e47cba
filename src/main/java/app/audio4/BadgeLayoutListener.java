/*
 * Layout listener that calls i2_2.q with the stored anchor view and badge anchor only when the
 * view's size changes, not when it only moves.
 */
package app.audio4;

import android.view.View;

import androidx.core.view.i2_2;

import com.solvavan.superrecorder.helper.ExportProGate$BadgeAnchor;

/**
 * Re-applies the badge when the anchor view changes size.
 */
public final class BadgeLayoutListener implements View.OnLayoutChangeListener {

    public final View anchorView;
    public final ExportProGate$BadgeAnchor badgeAnchor;

    public BadgeLayoutListener(View anchorView, ExportProGate$BadgeAnchor badgeAnchor) {
        this.anchorView = anchorView;
        this.badgeAnchor = badgeAnchor;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Compares widths and heights, not positions. Example: a view moving from left 0..100 to
        // 10..110 keeps width 100, so nothing is re-applied.
        if ((right - left) != (oldRight - oldLeft)
                || (bottom - top) != (oldBottom - oldTop)) {
            i2_2.q(anchorView, badgeAnchor);
        }
    }
}
