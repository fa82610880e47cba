// Stand-in for Firebase datatransport: com.google.android.datatransport.runtime.synchronization.SynchronizationGuard, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls.
package com.google.android.datatransport.runtime.synchronization;

public class SynchronizationGuard {
    public SynchronizationGuard() {
    }

    public static Object CriticalSection;

    public static interface CriticalSection<T> {
        /** The work run while the guard is held; its result is handed back. */
        T execute();
    }

}
