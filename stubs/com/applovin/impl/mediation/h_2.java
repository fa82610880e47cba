// Stand-in for AppLovin SDK: com.applovin.impl.mediation.h_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.mediation;

public class h_2 {
    public h_2() {
    }

    public static void b(com.applovin.impl.mediation.h_2 p0, Runnable p1) {
    }

    public static Object k(Object p0) {
        return null;
    }

    public static Object n(Object p0, android.app.Activity p1) {
        return null;
    }

}
