package ui.spotlight;

import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;

import app.shape.AnimationConfig;

import com.takusemba.spotlight.SpotlightView;

import ui.drawing.PulseEffect;

/** One spot of the spotlight: where it is, its shape and pulse, and the overlay shown with it. */
public final class SpotlightTarget {
    public final PointF anchor;
    public final AnimationConfig shape;
    public final PulseEffect effect;
    public final View overlay;

    public SpotlightTarget(PointF anchor, AnimationConfig shape, PulseEffect effect, View overlay) {
        this.anchor = anchor;
        this.shape = shape;
        this.effect = effect;
        this.overlay = overlay;
    }

    /** Puts this target's overlay (text and tap area) on the spotlight view, replacing the last. */
    public final void attachOverlay(SpotlightView view) {
        view.removeAllViews();
        if (overlay != null) {
            if (overlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) overlay.getParent()).removeView(overlay);
            }
            view.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
