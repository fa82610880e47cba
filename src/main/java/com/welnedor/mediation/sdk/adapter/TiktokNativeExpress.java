/*
 * Loads a template-rendered (express) ad whose view is built by the SDK, and shows it inside a
 * padded white frame. loadInternal reads "style", "width" and "height" from extras, derives a
 * width from the screen when none is given, and requests one ad. onNativeExpressAdLoad replaces
 * any earlier ad and starts rendering, and load success is reported only when onRenderSuccess
 * arrives. show detaches the SDK view from any old parent, centers it in a MediationFrameLayout,
 * puts that in the container and registers a dislike callback. The interaction listener then
 * reports show, click and dismiss events.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;
import com.welnedor.mediation.sdk.distribution.MediationLog;

import java.util.List;
import java.util.Objects;

class TiktokNativeExpress extends TiktokAdapter
        implements TTAdNative.NativeExpressAdListener,
        TTNativeExpressAd.AdInteractionListener {

    private TTAdNative ttAdNative;
    private TTNativeExpressAd nativeAd;
    /**
     * Affects only the flag that onAdDismiss passes to onClosed.
     */
    private int style;

    public TiktokNativeExpress(int type, String name, String pid, String extra) {
        super(type, name, pid, extra);
    }

    @Override
    public void loadInternal(Context context, String pid) {
        ttAdNative = TTAdSdk.getAdManager()
                .createAdNative(context);
        if (extras.containsKey("style")) {
            try {
                Object o = extras.get("style");
                if (Objects.nonNull(o)) {
                    style = Integer.parseInt((String) o);
                }
            } catch (Exception e) {
                MediationLog.error(e, "%s on %s obtain style error.", name, this.pid);
            }
        }
        int imageWidth = 0, imageHeight = 0;
        if (extras.containsKey("width")) {
            try {
                Object object = extras.get("width");
                if (Objects.nonNull(object)) {
                    imageWidth = Integer.parseInt((String) object);
                }
            } catch (Exception e) {
                // Parse failures are logged and leave the size at 0, which the fallbacks below
                // handle.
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
        // The screen width in dp (widthPixels / density) minus the 12dp margin converted to
        // pixels; for example, 1080px at density 3.0 gives 360 - 36 = 324. Without a WindowManager
        // the width stays 0.
        if (imageWidth <= 0) {
            WindowManager manager = ContextCompat.getSystemService(context, WindowManager.class);
            if (Objects.nonNull(manager)) {
                Display display = manager.getDefaultDisplay();
                DisplayMetrics metrics = new DisplayMetrics();
                display.getMetrics(metrics);
                int margin = 12;
                imageWidth = (int) ((metrics.widthPixels / metrics.density) -
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                                margin, metrics));
            }
        }
        // Only negative heights are clamped, so an unspecified height is sent as 0.
        if (imageHeight < 0) {
            imageHeight = 0;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(imageWidth, imageHeight)
                .build();
        ttAdNative.loadNativeExpressAd(adSlot, this);
    }

    @Override
    public void onError(int i, String s) {
        setState(4);
        onLoadFailure(i, s);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        // A previous ad is destroyed before a new load replaces it.
        if (Objects.nonNull(nativeAd)) {
            nativeAd.destroy();
        }
        nativeAd = list.get(0);
        nativeAd.setExpressInteractionListener(this);
        // Render results arrive through onRenderSuccess or onRenderFail on the listener set just
        // above.
        nativeAd.render();
    }

    @Override
    public void onRenderSuccess(View view, float v, float v1) {
        // State 2 and load success wait for a successful render, not just for the load.
        setState(2);
        onLoadSuccess();
    }

    @Override
    public void onRenderFail(View view, String s, int i) {
    }

    @Override
    public void releaseInternal() {
        // The ad is destroyed before its reference is cleared.
        if (Objects.nonNull(nativeAd)) {
            nativeAd.destroy();
            nativeAd = null;
        }
        ttAdNative = null;
    }

    @Override
    public void show(Activity host, ViewGroup container) {
        setState(18);
        if (null == host || host.isFinishing() || host.isDestroyed()) {
            setState(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }
        if (null == container) {
            setState(66);
            onShowFailure("container is null");
            return;
        }
        if (null == nativeAd) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }
        try {
            View adView = nativeAd.getExpressAdView();
            MediationFrameLayout ad = new MediationFrameLayout(container.getContext());
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            // 6dp of padding on every side; at density 2.75 this is 16.5, truncated to 16px.
            int padding = 6;
            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    padding, host.getResources().getDisplayMetrics());
            ad.setPadding(px, px, px, px);
            ad.setBackgroundColor(Color.WHITE);
            // A View can have only one parent, and addView throws IllegalStateException if the SDK
            // view is still attached elsewhere, for example after an earlier show.
            ViewParent parent = adView.getParent();
            if (parent instanceof ViewGroup)
                ((ViewGroup) parent).removeView(adView);
            ad.addView(adView, layoutParams);
            container.removeAllViews();
            container.addView(ad);
            container.setVisibility(View.VISIBLE);
            // Registered after the ad is on screen. Choosing a dislike reason clears the container
            // and reports onDislike, while cancel and show do nothing.
            nativeAd.setDislikeCallback(host, new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value, boolean enforce) {
                    container.removeAllViews();
                    onDislike();
                }

                @Override
                public void onCancel() {

                }

                @Override
                public void onShow() {

                }
            });
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }

    @Override
    public void onAdClicked(View view, int type) {
        setState(290);
        onClicked();
    }

    @Override
    public void onAdShow(View view, int type) {
        setState(34);
        onShowSuccess();
    }

    @Override
    public void onAdDismiss() {
        setState(1058);
        // Passes true to onClosed only when style is 3.
        onClosed(style == 3);
    }
}
