// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.java.opentelemetry.OpenTelemetryHolder, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.java.opentelemetry;

public class OpenTelemetryHolder {
    public OpenTelemetryHolder() {
    }

    public static Object a;

}
