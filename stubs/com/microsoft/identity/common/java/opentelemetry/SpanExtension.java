// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.java.opentelemetry.SpanExtension, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls; no tracer is installed, so attributes go nowhere.
package com.microsoft.identity.common.java.opentelemetry;

public class SpanExtension {
    public SpanExtension() {
    }

    /** The current span. */
    public static SpanExtension current() {
        return new SpanExtension();
    }

    public SpanExtension setAttribute(String key, long value) {
        return this;
    }

}
