// Stand-in for Play Billing library internals: com.google.android.gms.internal.play_billing.zzjg, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.gms.internal.play_billing;

public class zzjg {
    public zzjg() {
    }

    public Object zzQ() {
        return null;
    }

    public static com.google.android.gms.internal.play_billing.zzje zza() {
        return null;
    }

}
