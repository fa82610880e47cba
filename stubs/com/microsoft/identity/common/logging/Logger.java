// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.logging.Logger, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.logging;

public class Logger {
    public Logger() {
    }

    public static int a;

    public static Object info(java.lang.String p0, java.lang.String p1) {
        return null;
    }

    public static Object warn(String tag, String message) {
        return null;
    }

    public static Object warn(Object p0, Object p1, Object p2) {
        return null;
    }

}
