// Stand-in for Play Billing (com.android.billingclient.api) ProxyBillingActivityV2: the proxy activity of
// the alternative-billing and external-offer flows; g and i are its result receivers (shrunk-build names).
package com.android.billingclient.api;

import android.os.ResultReceiver;

import androidx.activity.ComponentActivity;

public class ProxyBillingActivityV2 extends ComponentActivity {
    public ResultReceiver g;
    public ResultReceiver i;
}
