// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.java.telemetry.events.BaseEvent, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.java.telemetry.events;

public class BaseEvent {
    public BaseEvent() {
    }

    public Object names(java.lang.String p0) {
        return null;
    }

    public Object put$1(java.lang.String p0, java.lang.String p1) {
        return null;
    }

}
