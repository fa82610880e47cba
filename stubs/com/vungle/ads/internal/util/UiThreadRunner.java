// Stand-in for Vungle SDK: com.vungle.ads.internal.util.UiThreadRunner, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.vungle.ads.internal.util;

public class UiThreadRunner {
    public UiThreadRunner() {
    }

    public static Object runOnUiThread(Object p0) {
        return null;
    }

}
