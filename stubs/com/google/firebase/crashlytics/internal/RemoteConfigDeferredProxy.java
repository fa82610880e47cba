// Stand-in for Firebase SDK: com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.crashlytics.internal;

public class RemoteConfigDeferredProxy {
    public RemoteConfigDeferredProxy() {
    }

    public static Object a(com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener p0, com.google.firebase.inject.Provider p1) {
        return null;
    }

}
