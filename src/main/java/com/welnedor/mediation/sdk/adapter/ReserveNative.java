/*
 * Shows a native ad from the reserve loader in a template layout. loadInternal reads an optional
 * style, detaches any earlier ad view and hands a ReserveAdLoader to CallbackConstants.execute
 * with this object as listener. The callbacks set a state code, then notify the ReserveAdapter
 * base. show builds the ad view from the loaded ad's body and makes it the container's only child;
 * releaseInternal detaches it and clears the ad.
 */
package com.welnedor.mediation.sdk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.welnedor.mediation.adapter.reserve.R;
import com.welnedor.mediation.sdk.distribution.MadsLog;
import com.melmetix.ad.reserve.BaseAd;

import app.net.CallbackConstants;
import ad.reserve.AdLoadListener;
import ad.reserve.AdSlot;
import ad.reserve.AdRotationState;
import ad.reserve.ReserveAdLoader;
import ad.reserve.ContextHolder;
import ad.reserve.ReserveAdView;

class ReserveNative extends ReserveAdapter implements AdLoadListener {
    /**
     * The loaded ad, set by onAdLoaded and cleared by releaseInternal; show reports not ready
     * while it is null.
     */
    private ReserveAdView nativeAd;

    /**
     * A value of 3 picks reserve_large_template_3, and anything else, including the default 0,
     * picks template 1; it is not reset when a later load has no style.
     */
    private int style;

    public ReserveNative(int type, String name, String pid, String extra) {
        super(type, name, pid, extra);
    }

    @Override
    public void loadInternal(Context context, String placementId) {
        if (nativeAd != null) {
            nativeAd.removeFromParent();
        }
        if (extras.containsKey("style")) {
            // For example "3" parses to 3; a non-string or non-numeric value throws, is logged,
            // and leaves style unchanged.
            try {
                Object o = extras.get("style");
                if (o != null) {
                    style = Integer.parseInt((String) o);
                }
            } catch (Exception e) {
                MadsLog.warnWithException("%s on %s obtain style error.", e, name, pid);
            }
        }

        AdRotationState adLoader = getAdLoader();
        ContextHolder adRequest = getAdRequest(context, placementId);
        // Results come back through the callbacks on this object.
        CallbackConstants.execute(new ReserveAdLoader(adLoader, adRequest, this));
    }

    @Override
    public void onAdLoaded(AdSlot adSlot) {
        this.onAdLoaded((ReserveAdView) adSlot);
    }

    public void onAdLoaded(ReserveAdView nativeAd) {
        this.nativeAd = nativeAd;

        MadsLog.info("%s on %s native loaded, adapter: %s", pid, name, "ReserveNative");

        // Callbacks set their state code before notifying the base, so code run from the
        // notification sees the new state.
        setState(2);
        onLoadSuccess();
    }

    public void onAdLoadFailed(int code, String e) {
        setState(4);
        onLoadFailure(code, e);
    }

    public void onAdShown() {
        setState(34);
        onShowSuccess();
    }

    public void onAdShowFailed(int code, String e) {
        setState(66);
        // The numeric code is dropped; only the message is reported.
        onShowFailure(e);
    }

    public void onAdClosed() {
        onClosed();
    }

    public void onAdClicked() {
        setState(290);
        onClicked();
    }

    @SuppressLint("InflateParams")
    @Override
    public void show(Activity activity, ViewGroup contentView) {
        // Code 18 is set on entry; each failure path below replaces it with 66 before reporting.
        setState(18);

        // Checks run activity, container, then ad, so the first one that fails decides the
        // reported message.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            setState(66);
            onShowFailure("activity is finishing or destroyed");
            return;
        }

        if (contentView == null) {
            setState(66);
            onShowFailure("container is null");
            return;
        }

        if (this.nativeAd == null) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }

        // The icon, headline, body and media views are used without null checks; a template
        // lacking one throws, and the catch reports a show failure.
        try {
            View view;
            final int layoutId;

            if (style == 3) {
                layoutId = R.layout.reserve_large_template_3;
            } else {
                layoutId = R.layout.reserve_large_template_1;
            }

            // With attachToRoot false, the container only supplies layout params, and the view is
            // added below.
            view = LayoutInflater.from(activity).inflate(layoutId, contentView, false);

            // Stores the view on the ad object, whose removeFromParent is called on release and
            // before the next load.
            this.nativeAd.view = view;

            BaseAd.Image icon = nativeAd.adBody.icon;

            AppCompatImageView iconView = view.findViewById(R.id.ad_icon);
            if (icon == null) {
                iconView.setVisibility(View.GONE);
            } else {
                Uri uri = icon.getResourceUri(activity);
                iconView.setImageURI(uri);
            }

            ((TextView) view.findViewById(R.id.ad_headline)).setText(nativeAd.adBody.title);
            ((TextView) view.findViewById(R.id.ad_body)).setText(nativeAd.adBody.description);

            BaseAd.Image[] images = nativeAd.adBody.images;

            // Only the first image is used; a null array skips the media view, and an empty one
            // throws into the catch.
            BaseAd.Image image = images == null ? null : images[0];
            if (image != null) {
                AppCompatImageView mediaView = view.findViewById(R.id.mediaView);
                Uri uri = image.getResourceUri(activity);
                mediaView.setImageURI(uri);
                // Clicks are bound only to the media view and the call-to-action button.
                nativeAd.bindClickListeners(mediaView);
            }

            Button ctaView = view.findViewById(R.id.ad_cta);
            if (ctaView != null) {
                ctaView.setText(nativeAd.getActionLabel(activity));
                nativeAd.bindClickListeners(ctaView);
            }

            // With alwaysShow set, the close button and ad mark become INVISIBLE, keeping their
            // space, and no close handler is set.
            boolean hideClose = nativeAd.adBody.alwaysShow;
            View adClose = view.findViewById(R.id.ad_close);

            if (hideClose) {
                if (adClose != null) {
                    adClose.setVisibility(View.INVISIBLE);
                }
                //不显示广告标记
                View mark = view.findViewById(R.id.ad_mark);
                if (mark != null) {
                    mark.setVisibility(View.INVISIBLE);
                }
            } else if (adClose != null) {
                // Close removes the view from its parent at click time and reports a dislike,
                // setting no state.
                adClose.setOnClickListener(v -> {
                    ViewParent parent = view.getParent();
                    if (parent instanceof ViewGroup) {
                        ((ViewGroup) parent).removeView(view);
                    }

                    //点击了关闭广告按钮
                    ReserveNative.this.onDislike();
                });
            }

            //退出按钮
            View exitApp = view.findViewById(R.id.exit);
            if (exitApp != null) {
                // Exit sets code 1058 and calls onClosed(true), unlike onAdClosed, which calls the
                // no-argument form.
                exitApp.setOnClickListener(v -> {
                    setState(1058);
                    onClosed(true);
                });
            }

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // Appending and then removing index 0 childCount - 1 times leaves only the new view;
            // for example, two old children give 3, so two removals.
            contentView.addView(view, params);
            int childCount = contentView.getChildCount();

            //注意保留最后一个有效View
            for (int i = 0; i < childCount - 1; i++) {
                contentView.removeViewAt(0);
            }

            onAdShown();
        } catch (Exception e) {
            MadsLog.warnWithException("show admob native ad error", e);
            setState(66);
            onShowFailure(e.getMessage());
        }
    }

    @Override
    public void releaseInternal() {
        if (nativeAd != null) {
            nativeAd.removeFromParent();

            nativeAd = null;
        }
    }
}
