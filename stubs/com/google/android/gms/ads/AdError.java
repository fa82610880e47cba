// Stand-in for Google Mobile Ads SDK: com.google.android.gms.ads.AdError, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.gms.ads;

public class AdError {
    public AdError() {
    }

}
