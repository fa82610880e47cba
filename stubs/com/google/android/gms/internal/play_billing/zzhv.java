// Stand-in for Play Billing library internals: com.google.android.gms.internal.play_billing.zzhv, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.gms.internal.play_billing;

public class zzhv {
    public zzhv() {
    }

    /** The event's details message (its builder comes from zzo()). */
    public zzhv zzd() {
        return null;
    }

    public Object zzo() {
        return null;
    }

}
