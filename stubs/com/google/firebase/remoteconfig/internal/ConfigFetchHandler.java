// Stand-in for Firebase SDK: com.google.firebase.remoteconfig.internal.ConfigFetchHandler, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.remoteconfig.internal;

public class ConfigFetchHandler {
    public ConfigFetchHandler() {
    }

    public static Object b() {
        return null;
    }

    public static Object d(com.google.firebase.remoteconfig.internal.ConfigFetchHandler p0, java.util.Date p1, Object p2) {
        return null;
    }

    public static Object e(com.google.firebase.remoteconfig.internal.ConfigFetchHandler p0, Object p1, Object p2) {
        return null;
    }

    public static class FetchResponse {
        public FetchResponse() {
        }

    }

}
