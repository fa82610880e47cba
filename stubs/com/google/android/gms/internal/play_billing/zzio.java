// Stand-in for Play Billing library internals: com.google.android.gms.internal.play_billing.zzio, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.gms.internal.play_billing;

public class zzio {
    public zzio() {
    }

    public Object zzc(int p0) {
        return null;
    }

    public Object zzg() {
        return null;
    }

    public Object zzo(long p0) {
        return null;
    }

}
