// Stand-in for Play Billing (com.android.billingclient.api) BillingResult. The callers read the code both
// through getResponseCode() and through the shrunk build's field name `a`.
package com.android.billingclient.api;

public final class BillingResult {
    public final int a;
    public final String b;

    public BillingResult(int responseCode, String debugMessage) {
        this.a = responseCode;
        this.b = debugMessage;
    }

    public int getResponseCode() {
        return a;
    }

    public String getDebugMessage() {
        return b;
    }
}
