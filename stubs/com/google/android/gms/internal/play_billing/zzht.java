// Stand-in for Play Billing library internals: com.google.android.gms.internal.play_billing.zzht, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.gms.internal.play_billing;

public class zzht {
    public zzht() {
    }

    public Object zzg() {
        return null;
    }

    public Object zzn(com.google.android.gms.internal.play_billing.zziy p0) {
        return null;
    }

}
