// Stand-in for Firebase SDK: com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.crashlytics.internal.concurrency;

public class CrashlyticsWorker {
    public CrashlyticsWorker() {
    }

    public static Object c(com.google.android.gms.tasks.SuccessContinuation p0, com.google.android.gms.tasks.Task p1) {
        return null;
    }

}
