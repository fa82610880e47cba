// Stand-in for Firebase datatransport: com.google.android.datatransport.runtime.scheduling.DefaultScheduler, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.datatransport.runtime.scheduling;

public class DefaultScheduler {
    public DefaultScheduler() {
    }

    public static Object b(com.google.android.datatransport.runtime.scheduling.DefaultScheduler p0, com.google.android.datatransport.runtime.TransportContext p1, com.google.android.datatransport.runtime.EventInternal p2) {
        return null;
    }

}
