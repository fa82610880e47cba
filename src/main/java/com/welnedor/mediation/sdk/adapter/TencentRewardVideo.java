/*
 * Loads and shows a full-screen rewarded video through the Tencent SDK. loadInternal reads the
 * reward name and amount from the extras and starts a fresh RewardVideoAD request. The SDK's
 * listener calls set a state code and forward load, show, click, reward and close events. show
 * refuses when the ad is missing, already shown or no longer valid, and otherwise hands display to
 * the SDK.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.welnedor.mediation.sdk.distribution.MediationLog;

import java.util.Map;

class TencentRewardVideo extends TencentAdapter implements RewardVideoADListener {
    private RewardVideoAD rewardAd;
    /**
     * Read from the "reward_amount" extra; stays 0 when the extra is missing or is not a numeric
     * String.
     */
    private int rewardAmount;
    private String rewardName;

    public TencentRewardVideo(int type, String pid, String accountId, String reporter) {
        super(type, pid, accountId, reporter);
    }

    private static VideoOption buildVideoOption() {
        return new VideoOption.Builder()
                .setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .setDetailPageMuted(false)
                .setNeedCoverImage(true)
                .setNeedProgressBar(true)
                .setEnableUserControl(false)
                .build();
    }

    @Override
    public void loadInternal(Context context, String key) {
        if (extras.containsKey("reward_name")) {
            try {
                // A non-String value throws ClassCastException, which is logged and leaves
                // rewardName as it was, null before any successful read.
                rewardName = (String) extras.get("reward_name");
            } catch (Exception e) {
                MediationLog.error(e, "%s on %s obtain reward name error.", name, pid);
            }
        }
        if (extras.containsKey("reward_amount")) {
            try {
                Object val = extras.get("reward_amount");
                if (val != null) {
                    rewardAmount = (Integer.parseInt((String) val));
                }
            } catch (Exception e) {
                MediationLog.error(e, "%s on %s obtain reward amount error.", name, pid);
            }
        }

        rewardAd = new RewardVideoAD(context, key, this);
        rewardAd.loadAD();
    }

    @Override
    public void releaseInternal() {
        rewardAd = null;
    }

    @Override
    public void onADLoad() {
        setState(2);
        onLoadSuccess();
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
        setState(34);
        onShowSuccess();
    }

    @Override
    public void onADExpose() {
        setState(802);
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The SDK's map is not read. The reward passed on is always the configured name and
        // amount, for example "coin" and 10 taken from the extras.
        onRewarded(rewardName, rewardAmount);
    }

    @Override
    public void onADClick() {
        setState(290);
        onClicked();
    }

    @Override
    public void onVideoComplete() {
    }

    @Override
    public void onADClose() {
        setState(1058);
        onClosed();
    }

    @Override
    public void onError(AdError adError) {
        String reason = adError.getErrorMsg();
        setState(4);
        onLoadFailure(adError.getErrorCode(), reason);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setState(18);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }

        // rewardAd is set by loadInternal and cleared by releaseInternal, so a released adapter
        // fails here.
        if (rewardAd == null) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }

        // The checks run in this order: an ad that was already shown is rejected before validity
        // is tested, and neither case calls showAD.
        if (rewardAd.hasShown()) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> should show once only");
            return;
        }

        if (!rewardAd.isValid()) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has expired");
            return;
        }

        // The container argument is not used, because showAD takes no view.
        try {
            if (!downloadDirectly) {
                rewardAd.setDownloadConfirmListener(getDownloadConfirmListener(activity));
            }
            rewardAd.showAD();
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }
}
