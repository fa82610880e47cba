// Stand-in for Play Billing's internal error-reason enum (com.google.android.gms.internal.play_billing.zzic).
package com.google.android.gms.internal.play_billing;

public enum zzic {
    ERROR_IN_ACTIVITY_RESULT(1);

    private final int value;

    zzic(int value) {
        this.value = value;
    }

    public int zza() {
        return value;
    }
}
