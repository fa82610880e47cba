/*
 * Displays a native ad from the reserve loader as a filled template view. loadInternal parses an
 * optional style from extras, detaches any earlier ad view and submits a ReserveAdLoader via
 * CallbackConstants.execute, with this object receiving the results. Each callback updates the
 * state code, then informs the ReserveAdapter base. show inflates and binds the template and
 * leaves it as the container's sole child; releaseInternal detaches the view and drops the ad
 * reference.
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

class ReserveNativeExpress extends ReserveAdapter implements AdLoadListener {
    /**
     * Set by onAdLoaded and cleared by releaseInternal; while it is null, show fails with the
     * not-ready message.
     */
    private ReserveAdView nativeAd;

    /**
     * Value 3 selects reserve_large_template_3, and every other value (0 when unset) selects
     * template 1; a load without a style entry keeps the previous value.
     */
    private int style;

    public ReserveNativeExpress(int type, String name, String pid, String extra) {
        super(type, name, pid, extra);
    }

    @Override
    public void loadInternal(Context context, String placementId) {
        if (nativeAd != null) {
            nativeAd.removeFromParent();
        }
        if (extras.containsKey("style")) {
            // The extra must be numeric text such as "5"; a non-string object or unparsable text
            // throws, is logged with name and pid, and leaves style as it was.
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
        // Outcomes arrive through onAdLoaded or the other callbacks below.
        CallbackConstants.execute(new ReserveAdLoader(adLoader, adRequest, this));
    }

    @Override
    public void onAdLoaded(AdSlot adSlot) {
        this.onAdLoaded((ReserveAdView) adSlot);
    }

    public void onAdLoaded(ReserveAdView nativeAd) {
        this.nativeAd = nativeAd;

        MadsLog.info("%s on %s native loaded, adapter: %s", pid, name, "ReserveNative");

        // Each callback updates the state code first, so anything the base notification triggers
        // reads the updated code.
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
        // The code argument is not forwarded; only the message is.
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
        // Entry sets 18; every early return and the catch overwrite it with 66 before
        // onShowFailure.
        setState(18);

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

        // The headline, body, icon and media views are dereferenced unchecked, so a template
        // missing one throws and the catch reports the failure.
        try {
            View view;
            final int layoutId;

            if (style == 3) {
                layoutId = R.layout.reserve_large_template_3;
            } else {
                layoutId = R.layout.reserve_large_template_1;
            }

            // Inflating with attachToRoot false lets the container supply layout params without
            // adding the view yet.
            view = LayoutInflater.from(activity).inflate(layoutId, contentView, false);

            // Stores the view on the ad, whose removeFromParent runs on release and before a
            // reload.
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

            // Only the first image is shown; null skips media binding, while an empty array throws
            // into the catch.
            BaseAd.Image image = images == null ? null : images[0];
            if (image != null) {
                AppCompatImageView mediaView = view.findViewById(R.id.mediaView);
                Uri uri = image.getResourceUri(activity);
                mediaView.setImageURI(uri);
                nativeAd.bindClickListeners(mediaView);
            }

            Button ctaView = view.findViewById(R.id.ad_cta);
            if (ctaView != null) {
                ctaView.setText(nativeAd.getActionLabel(activity));
                nativeAd.bindClickListeners(ctaView);
            }

            boolean hideClose = nativeAd.adBody.alwaysShow;
            View adClose = view.findViewById(R.id.ad_close);

            // alwaysShow makes the close button and ad mark INVISIBLE, keeping their space, and
            // installs no close handler.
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
                // This close handler only detaches the view from its current parent; it sets no
                // state and sends no notification.
                adClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            ((ViewGroup) parent).removeView(view);
                        }
                    }
                });
            }

            //退出按钮
            View exitApp = view.findViewById(R.id.exit);
            if (exitApp != null) {
                // Exit is the only path here that sets 1058 and calls onClosed(true).
                exitApp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setState(1058);
                        onClosed(true);
                    }
                });
            }

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // After appending, removing index 0 childCount - 1 times leaves just the new view;
            // three children means two removals.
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
