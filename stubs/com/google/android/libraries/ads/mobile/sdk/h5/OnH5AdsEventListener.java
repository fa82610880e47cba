// Stand-in for Google Mobile Ads next-gen SDK: com.google.android.libraries.ads.mobile.sdk.h5.OnH5AdsEventListener, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.libraries.ads.mobile.sdk.h5;

public interface OnH5AdsEventListener {
    void onH5AdsEvent(String event);
}
