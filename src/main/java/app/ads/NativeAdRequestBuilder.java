/*
 * Fluent builder contract for a native ad load configuration. Each with method returns a builder
 * for chaining, and build produces the NativeAdLoadConfig.
 */
package app.ads;

import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeRequest;

public interface NativeAdRequestBuilder extends RequestFactory {
    NativeAdLoadConfig build();
    NativeAdRequestBuilder withMaxCount(int count);
    NativeAdRequestBuilder withAdRequest(NativeAdRequest nativeAdRequest);
    NativeAdRequestBuilder withNativeRequest(NativeRequest nativeRequest);
}
