// Stand-in for Firebase datatransport: com.google.android.datatransport.runtime.TransportRuntime, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.datatransport.runtime;

public class TransportRuntime {
    public TransportRuntime() {
    }

    public static com.google.android.datatransport.runtime.TransportRuntime getInstance() {
        return null;
    }

    public static Object initialize(android.content.Context p0) {
        return null;
    }

    public com.google.android.datatransport.TransportFactory newFactory(java.lang.Object p0) {
        return null;
    }

}
