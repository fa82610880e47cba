/*
 * Loads one template-rendered native ad from the Tencent SDK and places its ready-made view into a
 * MediationFrameLayout. The first loadInternal call reads the "style", "width" and "height" extras
 * and builds the NativeExpressAD with that size; later calls reuse it and only request again.
 * onADLoaded keeps the newest NativeExpressADView and starts its rendering. show then moves that
 * view into a fresh wrapper inside the caller's container. A close through the SDK reports both a
 * close and a dislike.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.welnedor.mediation.sdk.distribution.DisplayCallback;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;
import com.welnedor.mediation.sdk.distribution.MediationLog;

import java.util.List;

class TencentNativeExpress extends TencentAdapter implements NativeExpressAD.NativeExpressADListener, DisplayCallback {
    private NativeExpressAD nativeAd;
    private NativeExpressADView adView;
    /**
     * Only compared with 3, in onADClosed, to choose the flag passed to onClosed.
     */
    private int style;

    public TencentNativeExpress(int type, String pid, String accountId, String reporter) {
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
        // Extras are read only when the SDK object is first built, so later changes to style or
        // size are ignored until releaseInternal clears nativeAd.
        if (nativeAd == null) {
            if (extras.containsKey("style")) {
                try {
                    Object val = extras.get("style");
                    if (val != null) {
                        style = (Integer.parseInt((String) val));
                    }
                } catch (Exception e) {
                    MediationLog.error(e, "%s on %s obtain style error.", name, pid);
                }
            }
            int w = 0;
            int h = 0;
            if (extras.containsKey("width")) {
                try {
                    Object val = extras.get("width");
                    if (val != null) {
                        w = (Integer.parseInt((String) val));
                    }
                } catch (Exception e) {
                    MediationLog.error(e, "%s on %s obtain width error.", name, pid);
                }
            }
            if (extras.containsKey("height")) {
                try {
                    Object val = extras.get("height");
                    if (val != null) {
                        h = (Integer.parseInt((String) val));
                    }
                } catch (Exception e) {
                    MediationLog.error(e, "%s on %s obtain height error.", name, pid);
                }
            }
            // Missing, unparsable or non-positive values fall back to layout constants. For
            // example, width "0" and height "abc" give ADSize(MATCH_PARENT, WRAP_CONTENT), while
            // "320" and "250" are passed as they are.
            if (w <= 0) {
                MediationLog.debug("adapter<%s,%s> width unspecified", name, type);
                w = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            if (h <= 0) {
                MediationLog.debug("adapter<%s,%s> height unspecified", name, type);
                h = ViewGroup.LayoutParams.WRAP_CONTENT;
            }

            ADSize adSize = new ADSize(w, h);
            nativeAd = new NativeExpressAD(context, adSize, key, this);

            nativeAd.setMaxVideoDuration(60);
            nativeAd.setVideoOption(buildVideoOption());
        }

        // Runs on every call, including when nativeAd was already built by an earlier load.
        nativeAd.loadAD(1);
    }

    @Override
    public void releaseInternal() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        nativeAd = null;
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> adList) {
        // The previous view is destroyed before it is replaced, so a reload holds only the newest
        // ad. Only the first list entry is used.
        if (adView != null) {
            adView.destroy();
        }
        adView = adList.get(0);
        // Rendering starts here and load success is reported right after it without waiting, since
        // onRenderSuccess and onRenderFail do nothing.
        adView.render();
        setState(2);
        onLoadSuccess();
    }

    @Override
    public void onNoAD(AdError adError) {
        String reason = adError.getErrorMsg();
        setState(4);
        onLoadFailure(adError.getErrorCode(), reason);
    }

    @Override
    public void onRenderSuccess(NativeExpressADView adView) {
    }

    @Override
    public void onRenderFail(NativeExpressADView adView) {
    }

    @Override
    public void onADExposure(NativeExpressADView adView) {
        setState(802);
    }

    @Override
    public void onADClicked(NativeExpressADView adView) {
        setState(290);
        onClicked();
    }

    @Override
    public void onADLeftApplication(NativeExpressADView adView) {
    }

    @Override
    public void onADClosed(NativeExpressADView adView) {
        setState(1058);
        // Passes true only when style is 3. It then calls remove with the closed view and reports
        // a dislike after the close.
        onClosed(style == 3);
        remove(adView);
        onDislike();
    }

    @Override
    public void onDisplay() {
        setState(34);
        onShowSuccess();
    }

    @Override
    public void onDismiss() {
        setState(1058);
        onClosed();
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setState(18);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }

        if (container == null) {
            setState(66);
            onShowFailure("container is null");
            return;
        }

        if (adView == null) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }

        try {
            if (!downloadDirectly) {
                adView.setDownloadConfirmListener(getDownloadConfirmListener(activity));
            }
            MediationFrameLayout wrapper = new MediationFrameLayout(container.getContext());
            // Registers this adapter as the wrapper's DisplayCallback.
            wrapper.setCallback(this);
            // Android refuses to add a view that already has a parent. The ad view is therefore
            // detached from any earlier wrapper before it is added, which lets show run again
            // after a previous show.
            ViewParent adViewContainer = adView.getParent();
            if (adViewContainer instanceof ViewGroup) {
                ((ViewGroup) adViewContainer).removeView(adView);
            }
            wrapper.addView(adView);
            // Clearing first leaves the new wrapper as the container's only child.
            container.removeAllViews();
            container.addView(wrapper);
            container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }
}
