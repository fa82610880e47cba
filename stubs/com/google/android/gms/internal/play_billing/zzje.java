// Stand-in for Play Billing library internals: com.google.android.gms.internal.play_billing.zzje, a class of the shrunk build that the code names.
// Plain declaration (PROJECT.md convention 3): only the members the code calls, no behaviour.
package com.google.android.gms.internal.play_billing;

public class zzje {
    public zzje() {
    }

    public Object zza(com.google.android.gms.internal.play_billing.zzhv p0) {
        return null;
    }

    public Object zzb(com.google.android.gms.internal.play_billing.zzhz p0) {
        return null;
    }

    public Object zzg() {
        return null;
    }

    public Object zzn(com.google.android.gms.internal.play_billing.zziq p0) {
        return null;
    }

    public Object zzo(com.google.android.gms.internal.play_billing.zzjm p0) {
        return null;
    }

}
