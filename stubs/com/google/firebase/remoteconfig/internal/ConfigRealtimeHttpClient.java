// Stand-in for Firebase SDK: com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.remoteconfig.internal;

public class ConfigRealtimeHttpClient {
    public ConfigRealtimeHttpClient() {
    }

    public static Object a(com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient p0, com.google.android.gms.tasks.Task p1, com.google.android.gms.tasks.Task p2) {
        return null;
    }

}
