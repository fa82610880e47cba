// Stand-in for AppLovin SDK: com.applovin.impl.privacy.cmp.a_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.privacy.cmp;

public class a_2 {
    public a_2() {
    }

    public static Object a_3;

    public static Object h() {
        return null;
    }

    /** The consent flow's listener. */
    public interface a_3 {
    }

    /** A consent info update failed: no consent flow runs here, so nothing follows. */
    public static void h(a_2 flow, a_3 listener, com.google.android.ump.FormError error) {
    }

    /** A consent form loaded: no consent flow runs here, so it is not shown. */
    public static void g(a_2 flow, a_3 listener, com.google.android.ump.ConsentForm form) {
    }

}
