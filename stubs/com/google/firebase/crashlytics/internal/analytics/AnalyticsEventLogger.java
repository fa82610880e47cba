// Stand-in for Firebase SDK: com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.firebase.crashlytics.internal.analytics;

public interface AnalyticsEventLogger {
    void logEvent(String name, android.os.Bundle params);
}
