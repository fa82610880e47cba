// Stand-in for Facebook Audience Network SDK: com.facebook.ads.NativeAdBase, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.facebook.ads;

public class NativeAdBase {
    public NativeAdBase() {
    }

    public static Object MediaCacheFlag;

}
