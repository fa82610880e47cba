// Stand-in for Vungle SDK: com.vungle.ads.internal.platform.AndroidPlatform, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.platform;

public class AndroidPlatform {
    public AndroidPlatform() {
    }

    public static Object b(com.vungle.ads.internal.platform.AndroidPlatform p0, Object p1) {
        return null;
    }

}
