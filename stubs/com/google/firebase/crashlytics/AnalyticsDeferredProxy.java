// Stand-in for Firebase SDK: com.google.firebase.crashlytics.AnalyticsDeferredProxy, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.crashlytics;

public class AnalyticsDeferredProxy {
    public AnalyticsDeferredProxy() {
    }

    public static Object b(com.google.firebase.crashlytics.AnalyticsDeferredProxy p0, Object p1, Object p2) {
        return null;
    }

}
