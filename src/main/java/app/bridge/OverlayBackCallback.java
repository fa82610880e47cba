package app.bridge;

import android.window.OnBackInvokedCallback;

/** Back callback registered at overlay priority (CompatUtils.registerOverlayBackCallback). */
public interface OverlayBackCallback extends OnBackInvokedCallback {
}
