// Stand-in for Play Billing's internal helper (com.google.android.gms.internal.play_billing.zzc): reads the
// billing result from an activity result intent and logs warnings.
package com.google.android.gms.internal.play_billing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.android.billingclient.api.BillingResult;

public final class zzc {
    private zzc() {
    }

    /** The result carried by the intent's "RESPONSE_CODE"/"DEBUG_MESSAGE" extras; no intent is an error (6). */
    public static BillingResult zzi(Intent intent, String tag) {
        if (intent == null) {
            zzo(tag, "Got null intent!");
            return new BillingResult(6, "An internal error occurred.");
        }
        Bundle extras = intent.getExtras();
        if (extras == null) return new BillingResult(6, "An internal error occurred.");
        Object code = extras.get("RESPONSE_CODE");
        int responseCode = code instanceof Integer ? (Integer) code : code instanceof Long ? (int) (long) (Long) code : 6;
        return new BillingResult(responseCode, extras.getString("DEBUG_MESSAGE", ""));
    }

    public static void zzo(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zzp(String tag, String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
