package com.welnedor.mediation.sdk.distribution;

/**
 * the display callback of MediationFrameLayout.
 */
public interface DisplayCallback {
    /**
     * Called when the layout is attached to a window.
     */
    void onDisplay();

    /**
     * Called when the layout is detached from its window.
     */
    void onDismiss();
}
