// Stand-in for Firebase SDK: com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.crashlytics.internal.common;

public class SessionReportingCoordinator {
    public SessionReportingCoordinator() {
    }

    public static Object a(com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator p0, com.google.android.gms.tasks.Task p1) {
        return null;
    }

}
