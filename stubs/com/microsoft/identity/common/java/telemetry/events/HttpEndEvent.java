// Stand-in for MSAL (Microsoft identity): com.microsoft.identity.common.java.telemetry.events.HttpEndEvent, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.microsoft.identity.common.java.telemetry.events;

public class HttpEndEvent extends com.microsoft.identity.common.java.telemetry.events.BaseEvent {
    public HttpEndEvent() {
    }

}
