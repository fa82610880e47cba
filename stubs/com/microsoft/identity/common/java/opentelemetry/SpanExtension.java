// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.java.opentelemetry.SpanExtension, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.java.opentelemetry;

public class SpanExtension {
    public SpanExtension() {
    }

    public static Object current() {
        return null;
    }

}
