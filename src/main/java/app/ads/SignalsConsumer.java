/*
 * Callback interface with a single method that receives a Signals object from the ads SDK.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.internal.signals.Signals;

public interface SignalsConsumer {
    void onSignals(Signals signals);
}
