/*
 * Fluent builder in which each with-method returns an AdLoaderBuilder so that calls chain, taking
 * an SDK BaseRequest, a SignalRequest or nothing, and build yields an AdLoaderComponent.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;
import com.google.android.libraries.ads.mobile.sdk.signal.SignalRequest;

public interface AdLoaderBuilder {
    AdLoaderComponent build();

    AdLoaderBuilder withCallbacks();

    AdLoaderBuilder withOptions();

    AdLoaderBuilder withRequest(BaseRequest baseRequest);

    AdLoaderBuilder withSignalRequest(SignalRequest signalRequest);
}
