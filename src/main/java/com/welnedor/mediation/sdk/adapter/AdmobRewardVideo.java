/*
 * Loads and shows a rewarded full-screen ad from the Google Mobile Ads SDK. A "style" extra, read
 * at load time, chooses between a plain rewarded ad and a rewarded interstitial. loadInternal
 * checks that the SDK is ready and picks the branch. Each branch's load callback stores the ad,
 * attaches an event callback and reports success or failure, and show later uses the same style to
 * pick which stored ad to display. Every SDK callback goes through runOnMainThread before it
 * changes adapter state or notifies listeners, and releaseInternal clears both stored ads.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback;
import com.welnedor.mediation.sdk.distribution.MadsLog;

class AdmobRewardVideo extends AdmobAdapter {
    /**
     * Selects the ad format: 1 means rewarded interstitial, and any other value, including the
     * default 0, means plain rewarded. It is kept between loads, so a later load without a "style"
     * extra reuses the last parsed value.
     */
    private int style;
    /**
     * Set only by the load callback of the plain branch and read by showRewardedNormal;
     * interstitialAd below plays the same role for the interstitial branch.
     */
    RewardedAd rewardedAd;
    RewardedInterstitialAd interstitialAd;

    public AdmobRewardVideo(int id, String name, String type, String pid) {
        super(id, name, type, pid);
    }

    @Override
    public void loadInternal(Context context, String unitId) {
        // When the SDK is not ready, the load fails at once with code -1 and state 4 and no
        // request is sent, so the caller can retry later.
        if (!ensureInitializedForLoad(context)) {
            setStateWithDebug(4);
            onLoadFailure(-1, "AdMob SDK not initialized yet, retry later");
            return;
        }
        if (extras.containsKey("style")) {
            try {
                Object value = extras.get("style");
                if (value != null) {
                    // The extra must be a numeric String. For example "1" selects the rewarded
                    // interstitial, while an Integer value or "abc" throws, is caught and logged
                    // below, and leaves style unchanged.
                    style = Integer.parseInt((String) value);
                }
            } catch (Exception e) {
                MadsLog.warnWithException("%s on %s obtain style error.", e, name, pid);
            }
        }
        if (style == 1) {
            loadRewardedInterstitial(unitId);
        } else {
            loadRewardedNormal(unitId);
        }
    }

    private void loadRewardedNormal(String unitId) {
        var admobRequest = createRequest(unitId);
        // Both outcomes are passed to runOnMainThread before they touch adapter state or
        // listeners.
        RewardedAd.load(admobRequest, new AdLoadCallback<>() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                runOnMainThread(() -> {
                    var error = getLoadErrorMessage(loadAdError);
                    MadsLog.error("adapter<%s,%s,%s> load failure: %s", adapterId, name, type,
                            error);
                    setStateWithDebug(4);
                    // getLoadErrorCode and getLoadErrorMessage translate the SDK error, so
                    // listeners receive the adapter's own code and the same text that was just
                    // logged.
                    onLoadFailure(getLoadErrorCode(loadAdError), error);
                });
            }

            @Override
            public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                runOnMainThread(() -> {
                    // Stored before onLoadSuccess so that a show triggered from the success
                    // notification finds the ad instead of failing with "has not ready".
                    AdmobRewardVideo.this.rewardedAd = rewardedAd;
                    // The event callback is attached before the ad is ever shown, so click,
                    // impression, show and dismiss events all reach this adapter. Each one records
                    // its state code and then forwards to the matching listener method.
                    rewardedAd.setAdEventCallback(new RewardedAdEventCallback() {

                        @Override
                        public void onAdClicked() {
                            runOnMainThread(() -> {
                                setStateWithDebug(290);
                                AdmobRewardVideo.this.onClicked();
                            });
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            runOnMainThread(() -> {
                                setStateWithDebug(1058);
                                AdmobRewardVideo.this.onClosed();
                            });
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(
                                @NonNull FullScreenContentError fullScreenContentError) {
                            runOnMainThread(() -> {
                                setStateWithDebug(66);
                                // String.valueOf gives the error's text form and yields "null"
                                // rather than throwing when the error is null.
                                AdmobRewardVideo.this.onShowFailure(
                                        String.valueOf(fullScreenContentError));
                            });
                        }

                        @Override
                        public void onAdImpression() {
                            // An impression only records state 802 and notifies no listener.
                            runOnMainThread(
                                    () -> setStateWithDebug(802));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            runOnMainThread(() -> {
                                setStateWithDebug(34);
                                AdmobRewardVideo.this.onShowSuccess();
                            });
                        }
                    });
                    MadsLog.info("%s on %s rewarded loaded, adapter: %s", pid, name,
                            getLoadedAdapterName(rewardedAd));
                    // State 2 is set before onLoadSuccess, so anything reacting to the success
                    // already sees it.
                    setStateWithDebug(2);
                    onLoadSuccess();
                });
            }
        });
    }

    /**
     * Mirrors loadRewardedNormal for the rewarded interstitial format and stores into
     * interstitialAd. Only the log messages differ, and this failure log leaves out adapterId.
     */
    private void loadRewardedInterstitial(String unitId) {
        var admobRequest = createRequest(unitId);
        RewardedInterstitialAd.load(admobRequest, new AdLoadCallback<>() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                runOnMainThread(() -> {
                    var error = getLoadErrorMessage(loadAdError);
                    MadsLog.error("adapter<%s, %s> load failure: %s", name,
                            type, error);
                    setStateWithDebug(4);
                    onLoadFailure(getLoadErrorCode(loadAdError), error);
                });
            }

            @Override
            public void onAdLoaded(@NonNull RewardedInterstitialAd interstitialAd) {
                runOnMainThread(() -> {
                    AdmobRewardVideo.this.interstitialAd = interstitialAd;
                    interstitialAd.setAdEventCallback(
                            new RewardedInterstitialAdEventCallback() {

                                @Override
                                public void onAdClicked() {
                                    runOnMainThread(() -> {
                                        setStateWithDebug(290);
                                        AdmobRewardVideo.this.onClicked();
                                    });
                                }

                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    runOnMainThread(() -> {
                                        setStateWithDebug(1058);
                                        AdmobRewardVideo.this.onClosed();
                                    });
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(
                                        @NonNull FullScreenContentError fullScreenContentError) {
                                    runOnMainThread(() -> {
                                        setStateWithDebug(66);
                                        AdmobRewardVideo.this.onShowFailure(
                                                String.valueOf(fullScreenContentError));
                                    });
                                }

                                @Override
                                public void onAdImpression() {
                                    runOnMainThread(
                                            () -> setStateWithDebug(802));
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    runOnMainThread(() -> {
                                        setStateWithDebug(34);
                                        AdmobRewardVideo.this.onShowSuccess();
                                    });
                                }
                            });
                    MadsLog.info("%s on %s rewarded interstitial loaded, adapter: %s", pid,
                            name, getLoadedAdapterName(interstitialAd));
                    setStateWithDebug(2);
                    onLoadSuccess();
                });
            }
        });
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // Guards against a second show. Once a show has started, the state is 18 or higher (for
        // example 34 after the ad appeared), so a repeated call returns silently without any
        // callback.
        if (getState() >= 18) {
            return;
        }
        // State 18 is set before the activity is checked. Even a failed attempt below, which moves
        // to 66, therefore blocks later show calls through the guard above.
        setStateWithDebug(18);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setStateWithDebug(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }

        // Uses the style parsed by the most recent load, so it reads the ad field filled by that
        // load's branch; the other field would be null and report not ready.
        if (style == 1) {
            showRewardedInterstitial(activity);
        } else {
            showRewardedNormal(activity);
        }
    }

    private void showRewardedNormal(Activity activity) {
        // Copied to a local so the null check and the show call act on the same ad even if
        // releaseInternal clears the field in between.
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd == null) {
            setStateWithDebug(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }
        // An exception thrown synchronously by show becomes state 66 and a show failure instead of
        // propagating to the caller. Failures reported later arrive through
        // onAdFailedToShowFullScreenContent instead.
        try {
            rewardedAd.show(activity, new OnUserEarnedRewardListener() {

                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    // The reward type and amount go straight to onRewarded, independent of the
                    // show and dismiss events.
                    runOnMainThread(() -> onRewarded(rewardItem.getType(),
                                    rewardItem.getAmount()));
                }
            });
        } catch (Exception e) {
            setStateWithDebug(66);
            onShowFailure(e.getMessage());
        }
    }

    /**
     * Same flow as showRewardedNormal, but for the stored rewarded interstitial.
     */
    private void showRewardedInterstitial(Activity activity) {
        RewardedInterstitialAd interstitialAd = this.interstitialAd;
        if (interstitialAd == null) {
            setStateWithDebug(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }
        try {
            interstitialAd.show(activity, new OnUserEarnedRewardListener() {

                @Override
                public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
                    runOnMainThread(() -> onRewarded(rewardItem.getType(),
                                    rewardItem.getAmount()));
                }
            });
        } catch (Exception e) {
            setStateWithDebug(66);
            onShowFailure(e.getMessage());
        }
    }

    @Override
    public void releaseInternal() {
        // Both fields are cleared whatever the style, so any later show reports "has not ready"
        // until a new load completes.
        rewardedAd = null;
        interstitialAd = null;
    }
}
