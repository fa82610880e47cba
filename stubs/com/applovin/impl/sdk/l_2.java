// Stand-in for AppLovin SDK: com.applovin.impl.sdk.l_2, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.applovin.impl.sdk;

public class l_2 {
    public l_2() {
    }

    public static Object i(Object p0) {
        return null;
    }

    public static Object k(Object p0) {
        return null;
    }

    public static Object m(Object p0, Object p1) {
        return null;
    }

    public static void p(com.applovin.impl.sdk.l_2 p0, String p1) {
    }

    public static Object o(com.applovin.impl.sdk.l_2 p0, com.applovin.sdk.AppLovinSdk.SdkInitializationListener p1) {
        return null;
    }
}
