/*
 * Loads and shows an app-open ad from the Google Mobile Ads SDK as a splash. loadInternal checks
 * that the SDK is ready and requests the ad. On success it stores the ad in splashAd with an event
 * callback that maps each show, click, impression and dismiss event to a state code and a listener
 * call, and show then displays the stored ad. All SDK callbacks run their work through
 * runOnMainThread, and releaseInternal drops the stored ad.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.welnedor.mediation.sdk.distribution.MadsLog;

class AdmobSplash extends AdmobAdapter {
    AppOpenAd splashAd;

    public AdmobSplash(int id, String name, String type, String pid) {
        super(id, name, type, pid);
    }

    @Override
    public void loadInternal(Context context, String unitId) {
        // Without SDK readiness the load fails immediately with code -1 and state 4, and no
        // request is sent.
        if (!ensureInitializedForLoad(context)) {
            setStateWithDebug(4);
            onLoadFailure(-1, "AdMob SDK not initialized yet, retry later");
            return;
        }
        var admobRequest = createRequest(unitId);
        AppOpenAd.load(admobRequest, new AdLoadCallback<>() {

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                // Unlike the rewarded adapter, a load failure is reported here without being
                // logged first.
                runOnMainThread(() -> {
                    setStateWithDebug(4);
                    onLoadFailure(getLoadErrorCode(loadAdError),
                            getLoadErrorMessage(loadAdError));
                });
            }

            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                runOnMainThread(() -> {
                    // Saved before onLoadSuccess so that show can find it as soon as success is
                    // reported.
                    AdmobSplash.this.splashAd = appOpenAd;
                    appOpenAd.setAdEventCallback(new AppOpenAdEventCallback() {

                        @Override
                        public void onAdClicked() {
                            runOnMainThread(() -> {
                                setStateWithDebug(290);
                                AdmobSplash.this.onClicked();
                            });
                        }

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            runOnMainThread(() -> {
                                setStateWithDebug(1058);
                                AdmobSplash.this.onClosed();
                            });
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(
                                @NonNull FullScreenContentError fullScreenContentError) {
                            runOnMainThread(() -> {
                                setStateWithDebug(66);
                                AdmobSplash.this.onShowFailure(
                                        String.valueOf(fullScreenContentError));
                            });
                        }

                        @Override
                        public void onAdImpression() {
                            // Records state 802 only; no listener is told of the impression.
                            runOnMainThread(
                                    () -> setStateWithDebug(802));
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            runOnMainThread(() -> {
                                setStateWithDebug(34);
                                AdmobSplash.this.onShowSuccess();
                            });
                        }
                    });
                    MadsLog.info("%s on %s splash loaded, adapter: %s", pid, name,
                            getLoadedAdapterName(appOpenAd));
                    setStateWithDebug(2);
                    onLoadSuccess();
                });
            }
        });
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // The local copy keeps the null check and the show call on the same ad even if
        // releaseInternal runs in between.
        AppOpenAd splashAd = this.splashAd;
        if (splashAd == null) {
            setStateWithDebug(66);
            onShowFailure("adapter<" + adapterId + "," + name + "," + type + "> has not ready");
            return;
        }
        // Exceptions thrown synchronously become state 66 and a show failure. Later failures
        // arrive through onAdFailedToShowFullScreenContent.
        try {
            splashAd.show(activity);
        } catch (Exception e) {
            setStateWithDebug(66);
            onShowFailure(e.getMessage());
        }
    }

    @Override
    public void releaseInternal() {
        this.splashAd = null;
    }
}
