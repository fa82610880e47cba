// Stand-in for Google Mobile Ads next-gen SDK: com.google.android.libraries.ads.mobile.sdk.h5.H5AdsWebViewClient, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.libraries.ads.mobile.sdk.h5;

public class H5AdsWebViewClient {
    public H5AdsWebViewClient() {
    }

    public static Object b(com.google.android.libraries.ads.mobile.sdk.h5.H5AdsWebViewClient p0, java.lang.String p1) {
        return null;
    }

}
