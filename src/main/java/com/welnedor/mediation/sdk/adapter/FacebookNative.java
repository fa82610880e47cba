/*
 * Loads a Facebook native ad and renders it into one of three inflated templates chosen by the
 * style extra. loadInternal replaces any earlier NativeAd and reads style. After show validates
 * the ad, style 1 lays an interstitial-like template over the activity's content view; style 2
 * uses large template 2 and any other value uses large template 1, each inside the caller's
 * container. renderCustomTemplate fills headline, advertiser, body and call-to-action text, adds
 * the ad options view and registers the views with the SDK. The wrapper layout reports display and
 * dismissal back through DisplayCallback.
 */
package com.welnedor.mediation.sdk.adapter;

import com.welnedor.mediation.sdk.distribution.DisplayCallback;

import android.app.Activity;
import android.content.Context;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.welnedor.mediation.adapter.facebook.R;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.welnedor.mediation.sdk.distribution.MadsLog;

class FacebookNative extends FacebookAdapter implements NativeAdListener, DisplayCallback {

    private NativeAd nativeAd;
    /**
     * Layout choice read from the style extra, separate from the constructor's style argument,
     * which goes only to super. It stays 0 until the extra parses and keeps its earlier value if a
     * later extra fails to parse. So 0, or any value other than 1 or 2, selects large template 1.
     */
    private int style;

    /**
     * Holds the overlay from the style 1 path of show, so onAdClicked can take it off the content
     * view.
     */
    private MediationFrameLayout root;

    public FacebookNative(int style, String name, String type, String pid) {
        super(style, name, type, pid);
    }

    @Override
    public void loadInternal(Context context, String pid) {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (extras.containsKey("style")) {
            try {
                String w = (String) extras.get("style");
                if (w != null) {
                    style = Integer.parseInt(w);
                }
            } catch (Exception e) {
                MadsLog.warnWithException("%s on %s obtain style error.", e, this.name, this.pid);
            }
        }

        nativeAd = new NativeAd(context, pid);
        nativeAd.loadAd(nativeAd.buildLoadAdConfig()
                .withAdListener(this)
                .withMediaCacheFlag(NativeAdBase.MediaCacheFlag.ALL)
                .build());
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Any click detaches the most recent style 1 overlay, if one was shown. Layouts placed in
        // a caller's container are not touched here.
        if (root != null) {
            ViewParent oldViewParent = root.getParent();
            if (oldViewParent instanceof ViewGroup) {
                ((ViewGroup) oldViewParent).removeView(root);
            }
        }

        setState(290);
        onClicked();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        setState(2);
        onLoadSuccess();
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
    public void onError(Ad ad, AdError adError) {
        String msg = adError.getErrorMessage();
        setState(4);
        onLoadFailure(adError.getErrorCode(), msg);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        setState(802);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

    @Override
    public void releaseInternal() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    /**
     * Inflates layoutId, which must have a NativeAdLayout root holding the icon, headline, body,
     * advertiser, privacy-container and call-to-action views, because their text is set without
     * null checks. nativeAd must already be loaded, as show ensures. The filled layout is added to
     * a new MediationFrameLayout, which is returned without a parent.
     */
    public MediationFrameLayout renderCustomTemplate(Context context, int layoutId) {
        MediationFrameLayout container = new MediationFrameLayout(context);
        LayoutInflater inflater = LayoutInflater.from(context);

        NativeAdLayout root = (NativeAdLayout) inflater.inflate(layoutId, container, false);
        ImageView iconView = root.findViewById(R.id.ad_icon);
        TextView headlineView = root.findViewById(R.id.ad_headline);
        TextView bodyTextView = root.findViewById(R.id.ad_body);
        TextView advertiserTextView = root.findViewById(R.id.ad_advertiser);
        ViewGroup privacyContainer = root.findViewById(R.id.ad_privacy_container);
        // A failure to build or add the ad options view is swallowed, so the rest of the ad still
        // renders without it.
        try {
            AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, root);
            privacyContainer.addView(adOptionsView);
        } catch (Exception ignored) {
        }
        MediaView mediaView = null;
        try {
            mediaView = root.findViewById(R.id.ad_media);
        } catch (Exception ignored) {
        }
        Button callToActionView = root.findViewById(R.id.ad_cta);
        headlineView.setText(nativeAd.getAdHeadline());

        advertiserTextView.setText(nativeAd.getAdvertiserName());
        bodyTextView.setText(nativeAd.getAdBodyText());
        callToActionView.setText(nativeAd.getAdCallToAction());

        // Only the headline and the call-to-action are listed as clickable. The media and icon
        // views are handed to the SDK as separate arguments.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(headlineView);
        clickableViews.add(callToActionView);

        nativeAd.registerViewForInteraction(root, mediaView, iconView, clickableViews);

        container.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return container;
    }


    public MediationFrameLayout renderInterstitialTemplate(Context context) {
        MediationFrameLayout mediationLayout = renderCustomTemplate(context, R.layout.facebook_interstitial_template);
        // The Back key removes the overlay from its parent and consumes the event. The event is
        // not consumed for other keys or when the view has no ViewGroup parent.
        mediationLayout.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ViewParent oldViewParent = v.getParent();
                    if (oldViewParent instanceof ViewGroup) {
                        ((ViewGroup) oldViewParent).removeView(v);
                        return true;
                    }
                }
                return false;
            }
        });
        // The interstitial layout must contain ad_close. Its click detaches the whole wrapper from
        // whatever parent holds it at that moment.
        mediationLayout.findViewById(R.id.ad_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent oldViewParent = mediationLayout.getParent();
                if (oldViewParent instanceof ViewGroup) {
                    ((ViewGroup) oldViewParent).removeView(mediationLayout);
                }
            }
        });
        return mediationLayout;
    }

    public MediationFrameLayout renderLargeNativeTemplate1(Context context) {
        return renderCustomTemplate(context, R.layout.facebook_large_template_1);
    }

    public MediationFrameLayout renderLargeNativeTemplate2(Context context) {
        return renderCustomTemplate(context, R.layout.facebook_large_template_2);
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setState(18);
        if (container == null) {
            setState(66);
            onShowFailure("container is null");
            return;
        }
        if (nativeAd == null || !nativeAd.isAdLoaded()) {
            setState(66);
            onShowFailure(String.format("adapter<%s,%s> has not ready", name, type));
            return;
        }
        if (nativeAd.isAdInvalidated()) {
            setState(66);
            onShowFailure(String.format("adapter<%s,%s> is invalidate", name, type));
            return;
        }

        try {
            // Every branch uses activity as the inflation context without a null check, and style
            // 1 ignores container entirely. Any exception from either is caught below and reported
            // as a show failure.
            if (style == 1) {
                root = renderInterstitialTemplate(activity);
                root.setCallback(this);
                ViewGroup contentView = activity.getWindow().findViewById(android.R.id.content);
                contentView.addView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            } else {
                if (style == 2) {
                    MediationFrameLayout mediationLayout = renderLargeNativeTemplate2(activity);
                    mediationLayout.setCallback(this);
                    container.addView(mediationLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    // Keep only the newly added layout, which is the last child.
                    int count = container.getChildCount();
                    // Of count children, all but the last, which is the layout just added, are
                    // removed.
                    for (int i = 0; i < count - 1; i++) {
                        container.removeViewAt(0);
                    }
                } else {
                    MediationFrameLayout mediationLayout = renderLargeNativeTemplate1(activity);
                    mediationLayout.setCallback(this);
                    container.addView(mediationLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    // Keep only the newly added layout, which is the last child.
                    int count = container.getChildCount();
                    // Same trimming as the style 2 branch: only the newly added layout remains in
                    // the container.
                    for (int i = 0; i < count - 1; i++) {
                        container.removeViewAt(0);
                    }
                }
            }
        } catch (Exception e) {
            // Here the failure state is set and the onShowFailure callback is sent.
            setState(66);
            onShowFailure(String.format("adapter<%s,%s> show error: %s", name, type, e.getMessage()));
        }
    }
}
