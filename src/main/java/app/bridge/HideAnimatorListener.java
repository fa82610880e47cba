/*
 * Finishes hiding the host's container when its animation ends. If animateContent is set and a
 * content view exists, the translations of the content and the container are reset. The container
 * then becomes GONE (8), leaves the transitioning state, and currentAnimation is cleared. A
 * destroy deferred in pendingDestroyCallback runs here once and both pending fields are cleared.
 * Last, d1_2.c is called on any overlay layout.
 */
package app.bridge;

import android.view.View;

import androidx.appcompat.widget.ActionBarOverlayLayout;
import androidx.core.view.i2_2;
import androidx.core.view.r1_2;

import java.util.WeakHashMap;

import actionmode.ActionModeCallback;

public final class HideAnimatorListener extends i2_2 {
    public final CallHandler host;

    public HideAnimatorListener(CallHandler host) {
        super();
        this.host = host;
    }

    @Override
    public final void onAnimationEnd() {
        if (this.host.animateContent) {
            View contentView = this.host.contentView;
            if (contentView != null) {
                contentView.setTranslationY(0f);
                this.host.containerView.setTranslationY(0f);
            }
        }

        this.host.containerView.setVisibility(8);
        this.host.containerView.setTransitioning(false);
        this.host.currentAnimation = null;
        ActionModeCallback callback = this.host.pendingDestroyCallback;
        if (callback != null) {
            callback.onDestroy(this.host.pendingDestroyMode);
            this.host.pendingDestroyMode = null;
            this.host.pendingDestroyCallback = null;
        }

        ActionBarOverlayLayout overlayLayout = this.host.overlayLayout;
        if (overlayLayout != null) {
            WeakHashMap animatorMap = r1_2.a;
            androidx.core.view.d1_2.c(overlayLayout);
        }
    }
}
