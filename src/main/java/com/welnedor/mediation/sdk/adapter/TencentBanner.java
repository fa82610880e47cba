/*
 * Banner adapter that loads a unified banner view for an Activity and reports SDK load, exposure,
 * click and close events as numeric states plus base-class callbacks. It places the banner into a
 * caller's container inside a MediationFrameLayout. Show success and dismissal come from that
 * frame through DisplayCallback rather than from the SDK. Only one banner instance is held;
 * loading again or releasing destroys the previous one.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.welnedor.mediation.sdk.distribution.DisplayCallback;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;

class TencentBanner extends TencentAdapter implements UnifiedBannerADListener,
        DisplayCallback {

    private UnifiedBannerView bannerAd;

    public TencentBanner(int platformId, String name, String type, String appId) {
        super(platformId, name, type, appId);
    }

    @Override
    public void loadInternal(Context context, String adUnitId) {
        if (!(context instanceof Activity)) {
            // State is set to 0 before the exception propagates.
            setState(0);
            throw new IllegalArgumentException("context must be activity");
        }

        if (null != bannerAd) {
            // Destroys any earlier banner so only one instance stays live.
            bannerAd.destroy();
        }
        bannerAd = new UnifiedBannerView((Activity) context, adUnitId, this);
        bannerAd.loadAD();
    }

    @Override
    public void onADReceive() {
        setState(2);
        onLoadSuccess();
    }

    @Override
    public void onADExposure() {
        setState(802);
    }

    @Override
    public void onADClosed() {
        // Removes the banner and its wrapper frame from the layout before reporting dislike.
        setState(1058);
        onClosed();
        remove(bannerAd);
        onDislike();
    }

    @Override
    public void onADClicked() {
        setState(290);
        onClicked();
    }

    @Override
    public void onADLeftApplication() {

    }

    @Override
    public void onNoAD(AdError error) {
        String msg = error.getErrorMsg();
        setState(4);
        onLoadFailure(error.getErrorCode(), msg);
    }

    @Override
    public void releaseInternal() {
        if (null != bannerAd) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }

    @Override
    public void onDismiss() {
        setState(1058);
        onClosed();
    }

    @Override
    public void onDisplay() {
        setState(34);
        onShowSuccess();
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // State 18 marks the attempt; each failed check below overwrites it with 66 and reports
        // why.
        setState(18);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }

        if (null == container) {
            setState(66);
            onShowFailure("container is null");
            return;
        }

        if (null == bannerAd) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }

        try {
            if (!downloadDirectly) {
                bannerAd.setDownloadConfirmListener(getDownloadConfirmListener(activity));
            }
            // A view cannot have two parents, so detaching first lets the same banner move into a
            // new frame.
            ViewParent containerView = bannerAd.getParent();
            if (containerView instanceof ViewGroup) {
                ((ViewGroup) containerView).removeView(bannerAd);
            }
            MediationFrameLayout frameLayout = new MediationFrameLayout(container.getContext());
            // Registers this as the frame's DisplayCallback; onDisplay is the only caller of
            // onShowSuccess in this adapter.
            frameLayout.setCallback(this);
            FrameLayout.LayoutParams lpFL = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            lpFL.gravity = Gravity.CENTER;
            frameLayout.addView(bannerAd, lpFL);
            container.addView(frameLayout, lpFL);
            // keep only the frame just added as the last child
            int count = container.getChildCount();
            // The count is read after adding, so count - 1 removals at index 0 leave only the new
            // frame; three children become one.
            for (int i = 0; i < count - 1; i++) {
                container.removeViewAt(0);
            }
        } catch (Exception e) {
            // Exceptions from the SDK or view calls become a show failure with state 66.
            setState(66);
            onShowFailure(e.getMessage());
        }
    }
}
