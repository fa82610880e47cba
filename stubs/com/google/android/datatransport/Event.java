// Stand-in for Firebase datatransport: com.google.android.datatransport.Event, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.datatransport;

public class Event {
    public Event() {
    }

    public static Object ofData(com.google.android.gms.internal.play_billing.zzjg p0) {
        return null;
    }

}
