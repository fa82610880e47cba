// Stand-in for Firebase SDK: com.google.firebase.crashlytics.internal.common.CrashlyticsCore, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.crashlytics.internal.common;

public class CrashlyticsCore {
    public CrashlyticsCore() {
    }

    public static Object c(com.google.firebase.crashlytics.internal.common.CrashlyticsCore p0, java.lang.Throwable p1) {
        return null;
    }

    public static Object g(com.google.firebase.crashlytics.internal.common.CrashlyticsCore p0, com.google.firebase.crashlytics.internal.settings.SettingsProvider p1) {
        return null;
    }

    public static Object i(com.google.firebase.crashlytics.internal.common.CrashlyticsCore p0, java.lang.String p1) {
        return null;
    }

}
