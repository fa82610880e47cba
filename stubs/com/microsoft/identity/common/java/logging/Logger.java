// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.java.logging.Logger, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.java.logging;

public class Logger {
    public Logger() {
    }

    public static Object error() {
        return null;
    }

    public static void error(java.lang.String tag, java.lang.String message, java.lang.Throwable t) {
    }

    public static Object info(java.lang.String p0, java.lang.String p1) {
        return null;
    }

    public static void warn(java.lang.String tag, java.lang.String message) {
    }

    public static void warnPII(java.lang.String tag, java.lang.String message) {
    }

}
