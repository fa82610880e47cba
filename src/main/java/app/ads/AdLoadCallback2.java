/*
 * Load outcome callbacks: a failure delivers the SDK LoadAdError, a success hands over the
 * AdInstance with a continuation, and a dismissal takes no arguments.
 */
package app.ads;

import app.async.Continuation2;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

public abstract class AdLoadCallback2 {
    public abstract void onAdDismissed();

    public abstract void onAdFailedToLoad(LoadAdError loadAdError);

    public abstract Object onAdLoaded(AdInstance adInstance, Continuation2 continuation);
}
