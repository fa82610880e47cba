// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.java.telemetry.Telemetry, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.java.telemetry;

public class Telemetry {
    public Telemetry() {
    }

    public static Object emit(com.microsoft.identity.common.java.telemetry.events.BaseEvent p0) {
        return null;
    }

}
