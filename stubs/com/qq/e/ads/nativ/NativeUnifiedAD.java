// Stand-in for the Tencent GDT ad SDK (com.qq.e) NativeUnifiedAD: no ad network is reached here, so every load reports no ad (AdError 5004, no fill) to the listener.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {
    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        if (listener != null) listener.onNoAD(AdError.noAd());
    }
}
