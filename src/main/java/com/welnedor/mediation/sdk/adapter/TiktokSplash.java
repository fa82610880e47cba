/*
 * Splash-ad adapter for the mediation layer, built on the TTAdSdk library. loadInternal creates
 * the native loader once and sets the requested image size from the width and height extras,
 * falling back to the display size. It then requests a splash ad with itself as the load listener.
 * On a successful render the adapter keeps the ad and registers itself for show, click and close
 * events; show then places a fresh frame in the caller's container and hands it to the ad. Each
 * callback to the base class is preceded by a state code, and releaseInternal drops both SDK
 * objects.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;
import com.welnedor.mediation.sdk.distribution.MediationLog;

class TiktokSplash extends TiktokAdapter implements TTAdNative.CSJSplashAdListener, CSJSplashAd.SplashAdListener {
    /**
     * Created on the first load and kept across loads until releaseInternal.
     */
    private TTAdNative ttAdNative;
    /**
     * Set only after a successful render; show fails while it is null.
     */
    private CSJSplashAd splashAd;

    public TiktokSplash(int position, String group, String name, String type) {
        super(position, group, name, type);
    }

    @Override
    public void loadInternal(Context context, String placementId) {
        if (ttAdNative == null) {
            TTAdManager ttAdManager = TTAdSdk.getAdManager();
            ttAdNative = ttAdManager.createAdNative(context);
        }
        // Zero means unspecified, and a parse failure also leaves 0 after logging.
        int width = 0;
        if (extras.containsKey("width")) {
            try {
                Object w = extras.get("width");
                if (w != null) {
                    // The extra must be a String; any other type throws and is logged by the
                    // catch.
                    width = Integer.parseInt((String) w);
                }
            } catch (Exception e) {
                MediationLog.error(e, "%s on %s obtain width error.", name, pid);
            }
        }
        int height = 0;
        if (extras.containsKey("height")) {
            try {
                Object h = extras.get("height");
                if (h != null) {
                    height = Integer.parseInt((String) h);
                }
            } catch (Exception e) {
                MediationLog.error(e, "%s on %s obtain height error.", name, pid);
            }
        }

        // Without a WindowManager the metrics stay at zero, so an unspecified size is requested as
        // 0.
        WindowManager wm = ContextCompat.getSystemService(context, WindowManager.class);
        DisplayMetrics metrics = new DisplayMetrics();
        if (wm != null) {
            wm.getDefaultDisplay().getMetrics(metrics);
        }
        // Example: a width extra of "720" and no height on a 1080x2340 display give a request of
        // 720x2340.
        if (width <= 0) {
            width = metrics.widthPixels;
            MediationLog.debug("adapter<%s,%s> width unspecified", name, type);
        }
        if (height <= 0) {
            height = metrics.heightPixels;
            MediationLog.debug("adapter<%s,%s> height unspecified", name, type);
        }
        // 创建开屏广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .build();
        // 加载开屏广告
        ttAdNative.loadSplashAd(adSlot, this, -1);

    }

    @Override
    public void onSplashRenderSuccess(CSJSplashAd splashAd) {
        // Success is reported on render, not on load; onSplashLoadSuccess does nothing.
        setState(2);
        onLoadSuccess();
        this.splashAd = splashAd;
        // From here on, show, click and close events arrive at this adapter.
        splashAd.setSplashAdListener(this);
    }


    @Override
    public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        // A render failure happens during loading, so it goes through the load-failure callback.
        setState(ST_LOAD_FAILURE);
        // A null error is reported as code -1 with an empty message.
        onLoadFailure(csjAdError == null ? -1 : csjAdError.getCode(), csjAdError == null ? "" : csjAdError.getMsg());
    }


    @Override
    public void releaseInternal() {
        // Both are null after this, so the next load creates a new loader and show fails until a
        // new render.
        splashAd = null;
        ttAdNative = null;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // 18 marks the show attempt; each early return and the catch below set 66 before reporting
        // failure.
        setState(18);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }

        if (container == null) {
            setState(66);
            onShowFailure( "container is null");
            return;
        }

        if (splashAd == null) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }


        try {
            MediationFrameLayout parentView = new MediationFrameLayout(container.getContext());
            // Existing children are removed so the ad's frame is the container's only child.
            container.removeAllViews();
            container.addView(parentView);
            container.setVisibility(View.VISIBLE);
            splashAd.showSplashView(parentView);
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }


    /**
     * Left empty because success is reported only from onSplashRenderSuccess.
     */
    @Override
    public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {

    }


    @Override
    public void onSplashLoadFail(CSJAdError csjAdError) {
        // A null error is reported as code -1 with an empty message, as on render failure.
        setState(4);
        onLoadFailure(csjAdError == null ? -1 : csjAdError.getCode(), csjAdError == null ? "" : csjAdError.getMsg());
    }


    @Override
    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
        // The state is set before the click is reported to the base class.
        setState(290);
        onClicked();
    }

    @Override
    public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
        // Close types 1 and 3 report a skip, 2 reports a tick of 0, and any other value reports a
        // close.
        if (closeType == 3) {
            onSkip();
        } else if (closeType == 1) {
            onSkip();
        } else if (closeType == 2) {
            onTick(0);
        } else {
            onClosed();
        }
    }


    @Override
    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
        // The state is set before the show success is reported to the base class.
        setState(34);
        onShowSuccess();
    }
}
