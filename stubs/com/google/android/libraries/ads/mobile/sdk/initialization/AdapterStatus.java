// Stand-in for Google Mobile Ads next-gen SDK (com.google.android.libraries.ads.mobile.sdk) AdapterStatus:
// only the initialization state the code names.
package com.google.android.libraries.ads.mobile.sdk.initialization;

public class AdapterStatus {
    public enum InitializationState { NOT_STARTED }
}
