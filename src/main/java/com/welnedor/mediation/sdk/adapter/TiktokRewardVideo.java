/*
 * Loads and shows a full-screen rewarded video through the ByteDance ad SDK. loadInternal sizes
 * the request from the "width" and "height" extras, falling back to the screen size, takes the
 * orientation at load time, and checks the reward extras only to log when they are missing.
 * onRewardVideoAdLoad stores the ad, attaches this adapter as its interaction listener and reports
 * load success. show needs only a live activity and a loaded ad. The SDK callbacks then report
 * show, close and, when verified, the reward.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welnedor.mediation.sdk.distribution.MediationLog;

import java.util.Objects;

class TiktokRewardVideo extends TiktokAdapter
        implements TTAdNative.RewardVideoAdListener,
        TTRewardVideoAd.RewardAdInteractionListener {

    private TTAdNative ttAdNative;
    /**
     * Set by onRewardVideoAdLoad; show fails while it is null.
     */
    private TTRewardVideoAd rewardAd;

    public TiktokRewardVideo(int type, String name, String pid, String extra) {
        super(type, name, pid, extra);
    }

    @Override
    public void loadInternal(Context context, String pid) {
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);

        int imageWidth = 0, imageHeight = 0;
        if (extras.containsKey("width")) {
            try {
                Object object = extras.get("width");
                if (Objects.nonNull(object)) {
                    imageWidth = Integer.parseInt((String) object);
                }
            } catch (Exception e) {
                MediationLog.error(e, "%s on %s obtain width error.", name, this.pid);
            }
        }
        if (extras.containsKey("height")) {
            try {
                Object object = extras.get("height");
                if (Objects.nonNull(object)) {
                    imageHeight = Integer.parseInt((String) object);
                }
            } catch (Exception e) {
                MediationLog.error(e, "%s on %s obtain height error.", name, this.pid);
            }
        }

        // If no WindowManager is returned the metrics stay zero, so unspecified sizes also become
        // 0.
        WindowManager manager = ContextCompat.getSystemService(context, WindowManager.class);
        DisplayMetrics metrics = new DisplayMetrics();
        if (Objects.nonNull(manager)) {
            Display display = manager.getDefaultDisplay();
            display.getMetrics(metrics);
        }
        // Unspecified sizes become full screen pixels; for example, a 1080x2340 screen requests
        // 1080x2340.
        if (imageWidth <= 0) {
            MediationLog.info("adapter<%s,%s> width unspecified", name, type);
            imageWidth = metrics.widthPixels;
        }
        if (imageHeight <= 0) {
            MediationLog.info("adapter<%s,%s> height unspecified", name, type);
            imageHeight = metrics.heightPixels;
        }
        // The orientation is taken once, at load time, from the context's current configuration.
        Configuration configuration = context.getResources().getConfiguration();
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(pid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(imageWidth, imageHeight)
                .setOrientation(configuration.orientation);

        // The reward name and amount are only checked here for logging; the slot built below does
        // not receive them.
        String rewardName = null;
        try {
            if (extras.containsKey("reward_name")) {
                rewardName = (String) extras.get("reward_name");
            }
        } catch (Exception e) {
        }
        if (Objects.isNull(rewardName)) {
            Log.i("mads", String.format("adapter<%s,%s> reward name unspecified", name, type));
        }
        int rewardAmount = 0;
        try {
            if (extras.containsKey("reward_amount")) {
                // The unboxing cast requires an Integer; a String value throws ClassCastException,
                // which is swallowed and leaves 0, so the message below is logged.
                rewardAmount = (int) extras.get("reward_amount");
            }
        } catch (Exception e) {
        }
        if (rewardAmount <= 0) {
            Log.i("mads", String.format("adapter<%s,%s> reward amount unspecified or illegal", name, type));
        }
        AdSlot adSlot = adSlotBuilder.build();
        ttAdNative.loadRewardVideoAd(adSlot, this);
    }

    @Override
    public void releaseInternal() {
        rewardAd = null;
        ttAdNative = null;
    }

    @Override
    public void show(Activity host, ViewGroup container) {
        // No container check is made, because the SDK call below takes only the activity.
        setState(18);
        if (null == host || host.isFinishing() || host.isDestroyed()) {
            setState(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }
        if (null == rewardAd) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }
        try {
            rewardAd.showRewardVideoAd(host);
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }

    @Override
    public void onError(int i, String s) {
        setState(4);
        onLoadFailure(i, s);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        rewardAd = ttRewardVideoAd;
        // Attaching the listener here routes the show, close and reward callbacks to this adapter.
        rewardAd.setRewardAdInteractionListener(this);
        setState(2);
        onLoadSuccess();
    }

    @Override
    public void onRewardVideoCached() {

    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

    }

    @Override
    public void onAdShow() {
        setState(34);
        onShowSuccess();
    }

    @Override
    public void onAdVideoBarClick() {

    }

    @Override
    public void onAdClose() {
        setState(1058);
        onClosed();
    }

    @Override
    public void onVideoComplete() {

    }

    @Override
    public void onVideoError() {

    }

    @Override
    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
        // A reward is reported only when the first flag is true, passing the string and the first
        // int to onRewarded; otherwise nothing is reported.
        if (b) {
            onRewarded(s, i);
        }
    }

    @Override
    public void onRewardArrived(boolean b, int i, Bundle bundle) {

    }

    @Override
    public void onSkippedVideo() {

    }
}
