// Stand-in for the Tencent GDT ad SDK (com.qq.e) RewardVideoAD: no ad network is reached here, so every load reports no ad (AdError 5004, no fill) to the listener.
package com.qq.e.ads.rewardvideo;

import android.content.Context;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.util.AdError;

public class RewardVideoAD {
    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener != null) listener.onError(AdError.noAd());
    }

    public boolean isValid() {
        return false;
    }

    public boolean hasShown() {
        return false;
    }

    public void showAD() {
    }

    public void setDownloadConfirmListener(DownloadConfirmListener listener) {
    }
}
