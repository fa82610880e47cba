// Stand-in for Firebase SDK: com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.crashlytics.internal.send;

public class DataTransportCrashlyticsReportSender {
    public DataTransportCrashlyticsReportSender() {
    }

    public static Object a(com.google.firebase.crashlytics.internal.model.CrashlyticsReport p0) {
        return null;
    }

}
