/*
 * Loads an AdMob native ad and renders it into views built from bundled layouts. loadInternal
 * reads an optional style from extras, builds a muted-video request and passes it through
 * CallbackConstants and the main-thread handler to loadNativeAd. AdmobNativeLoadCallback then
 * stores the result in nativeAd. show picks a layout by style: style 1 overlays the activity's
 * content view, while other styles replace the container's children. The rendered
 * MediationFrameLayout reports display and dismissal through the DisplayCallback methods, and
 * releaseInternal destroys the ad.
 */
package com.welnedor.mediation.sdk.adapter;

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

import app.net.CallbackConstants;
import app.net.MainThread;

import com.google.android.libraries.ads.mobile.sdk.common.Ad;
import com.google.android.libraries.ads.mobile.sdk.common.Image;
import com.google.android.libraries.ads.mobile.sdk.common.VideoOptions;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaContent;
import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAd;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdLoader;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdRequest;
import com.google.android.libraries.ads.mobile.sdk.nativead.NativeAdView;
import com.welnedor.mediation.adapter.admob.R;
import com.welnedor.mediation.sdk.distribution.DisplayCallback;
import com.welnedor.mediation.sdk.distribution.MadsLog;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;

import java.util.Arrays;

class AdmobNative extends AdmobAdapter implements DisplayCallback {
    /**
     * AdmobNativeLoadCallback sets this on success; renderCustomTemplate reads it and relies on
     * show's null check.
     */
    NativeAd nativeAd;
    private MediationFrameLayout root;
    /**
     * Selects the template; it is 0 until a style entry parses and keeps its previous value when
     * parsing fails.
     */
    private int style;

    public AdmobNative(int network, String tag, String pid, String props) {
        super(network, tag, pid, props);
    }

    // Entry point used by the key listener class.
    public static boolean onBackKey(View view, int keyCode, KeyEvent keyEvent) {
        return handleBackKey(view, keyCode, keyEvent);
    }

    private static boolean handleBackKey(View view, int keyCode, KeyEvent keyEvent) {
        // Key code 4 is KeyEvent.KEYCODE_BACK. keyEvent is not inspected, so any action with that
        // code qualifies, and true is returned only when the view was actually detached from a
        // ViewGroup parent.
        if (keyCode == 4) {
            ViewParent parent = view.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
                return true;
            }
        }
        return false;
    }

    /**
     * Called from the task submitted in loadInternal; it only reposts the load onto the
     * main-thread handler, and its null return carries no result.
     */
    private Object postLoad(NativeAdRequest nativeAdRequest) {
        MainThread.getHandler().post(() -> loadNativeAd(nativeAdRequest));
        return null;
    }

    private void loadNativeAd(NativeAdRequest nativeAdRequest) {
        // The load runs later, so the state is checked again; if it no longer equals 1 the request
        // is dropped and neither load callback fires.
        if (getState() != 1) {
            return;
        }
        NativeAdLoader.load(nativeAdRequest, new AdmobNativeLoadCallback(this));
    }

    @Override
    public void loadInternal(Context context, String pid) {
        if (!ensureInitializedForLoad(context)) {
            setStateWithDebug(4);
            onLoadFailure(-1, "AdMob SDK not initialized yet, retry later");
            return;
        }
        // Any earlier ad is destroyed before the new request; the field itself is replaced only
        // when the load callback stores the new ad.
        Ad nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        if (extras.containsKey("style")) {
            // The value must be a String holding an integer, for example "2" giving style 2. A
            // non-String or non-numeric value throws, is logged and leaves style unchanged.
            try {
                Object obj = extras.get("style");
                if (obj != null) {
                    style = Integer.parseInt((String) obj);
                }
            } catch (Exception e) {
                MadsLog.warnWithException("%s on %s obtain style error.", e, name, this.pid);
            }
        }
        VideoOptions options = new VideoOptions.Builder().setStartMuted(true).build();
        final NativeAdRequest adRequest = new NativeAdRequest.Builder(pid, Arrays.asList(NativeAd.NativeAdType.NATIVE)).setVideoOptions(options).build();
        // Nothing loads here: the submitted task calls postLoad, which hands the request to the
        // main thread.
        CallbackConstants.INSTANCE.submit(() -> postLoad(adRequest));
    }

    @Override // com.welnedor.mediation.sdk.distribution.DisplayCallback
    public void onDismiss() {
        setStateWithDebug(1058);
        onClosed();
    }

    @Override // com.welnedor.mediation.sdk.distribution.DisplayCallback
    public void onDisplay() {
        setStateWithDebug(34);
        onShowSuccess();
    }

    @Override
    public void releaseInternal() {
        // Destroying the ad and clearing the field makes a later show fail as not ready.
        Ad nativeAd = this.nativeAd;
        if (nativeAd != null) {
            nativeAd.destroy();
            this.nativeAd = null;
        }
    }

    /**
     * Wraps a NativeAdView inflated from layoutId in a focusable frame, fills the asset views from
     * nativeAd and registers the ad. The layout's root must be a NativeAdView, and ad_cta and
     * ad_icon must be a Button and an ImageView, or the casts throw; show turns such exceptions
     * into a show failure.
     */
    public MediationFrameLayout renderCustomTemplate(Context context, int layoutId) {
        MediationFrameLayout mediationFrameLayout = new MediationFrameLayout(context);
        // Focus lets the frame receive key events, such as the back key handled by the listener
        // that renderInterstitialTemplate installs.
        mediationFrameLayout.setClickable(true);
        mediationFrameLayout.setFocusable(true);
        mediationFrameLayout.setFocusableInTouchMode(true);
        NativeAdView nativeAdView = (NativeAdView) LayoutInflater.from(context).inflate(layoutId, mediationFrameLayout, false);
        MediaView mediaView = nativeAdView.findViewById(R.id.ad_media);
        nativeAdView.setHeadlineView(nativeAdView.findViewById(R.id.ad_headline));
        nativeAdView.setBodyView(nativeAdView.findViewById(R.id.ad_body));
        nativeAdView.setCallToActionView(nativeAdView.findViewById(R.id.ad_cta));
        nativeAdView.setIconView(nativeAdView.findViewById(R.id.ad_icon));
        nativeAdView.setAdvertiserView(nativeAdView.findViewById(R.id.ad_advertiser));
        TextView headline = (TextView) nativeAdView.getHeadlineView();
        if (headline != null) {
            headline.setText(nativeAd.getHeadline());
        }
        MediaContent media = nativeAd.getMediaContent();
        if (media != null && mediaView != null) {
            mediaView.setMediaContent(media);
        }
        View body = nativeAdView.getBodyView();
        if (body != null) {
            String bodyText = nativeAd.getBody();
            // Missing assets are hidden with INVISIBLE rather than GONE, so their space in the
            // layout is kept.
            if (bodyText == null) {
                body.setVisibility(View.INVISIBLE);
            } else {
                body.setVisibility(View.VISIBLE);
                ((TextView) body).setText(bodyText);
            }
        }
        Button callToAction = (Button) nativeAdView.getCallToActionView();
        if (callToAction != null) {
            String cta = nativeAd.getCallToAction();
            if (cta == null) {
                callToAction.setVisibility(View.INVISIBLE);
            } else {
                callToAction.setVisibility(View.VISIBLE);
                callToAction.setText(cta);
            }
        }
        ImageView iconView = (ImageView) nativeAdView.getIconView();
        if (iconView != null) {
            Image icon = nativeAd.getIcon();
            if (icon == null) {
                iconView.setVisibility(View.INVISIBLE);
            } else {
                iconView.setVisibility(View.VISIBLE);
                iconView.setImageDrawable(icon.getDrawable());
            }
        }
        // Registration happens after every asset view is assigned; mediaView may be null if the
        // layout has no ad_media.
        nativeAdView.registerNativeAd(nativeAd, mediaView);
        mediationFrameLayout.addView(nativeAdView, new ViewGroup.LayoutParams(-1, -2));
        return mediationFrameLayout;
    }

    /**
     * In the interstitial layout both ad_close and the back key detach the frame from its parent.
     * ad_close must exist in this layout, because a null result from findViewById makes the call
     * throw.
     */
    public MediationFrameLayout renderInterstitialTemplate(Context context) {
        MediationFrameLayout layout = renderCustomTemplate(context, R.layout.admob_interstitial_template);
        layout.setOnKeyListener(new AdmobNativeKeyListener());
        layout.findViewById(R.id.ad_close).setOnClickListener(view -> {
            ViewParent parent = layout.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(layout);
            }
        });
        return layout;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setStateWithDebug(18);
        if (container == null) {
            setStateWithDebug(66);
            onShowFailure("container is null");
            return;
        }
        if (nativeAd == null) {
            setStateWithDebug(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }
        try {
            // Style 1 ignores container and overlays the whole activity through its
            // android.R.id.content view.
            if (style == 1) {
                root = renderInterstitialTemplate(activity);
                root.setCallback(this);
                ViewGroup contentParent = activity.getWindow().findViewById(android.R.id.content);
                contentParent.addView(root, new ViewGroup.LayoutParams(-1, -2));
            } else {
                // Any style other than 1, 2 or 3, including the default 0, falls back to template
                // 1.
                int templateId = R.layout.admob_large_template_1;
                if (style == 2) {
                    templateId = R.layout.admob_large_template_2;
                } else if (style == 3) {
                    templateId = R.layout.admob_large_template_3;
                }
                root = renderCustomTemplate(activity, templateId);
                View exit = root.findViewById(R.id.exit);
                if (exit != null) {
                    // The exit view is optional; clicking it closes through the onClosed(true)
                    // overload rather than the DisplayCallback path.
                    exit.setOnClickListener(view -> {
                        setStateWithDebug(1058);
                        onClosed(true);
                    });
                }
                root.setCallback(this);
                container.addView(root, new ViewGroup.LayoutParams(-1, -2));
                // Keep only the newly added ad view, which is the last child.
                int childCount = container.getChildCount();
                // Removing index 0 childCount - 1 times strips every older child; for example, 3
                // children lose two and only the new ad view remains.
                for (int i = 0; i < childCount - 1; i++) {
                    container.removeViewAt(0);
                }
            }
        } catch (Exception e) {
            // Inflation, cast or view errors from either branch become a show failure carrying the
            // exception message.
            MadsLog.warnWithException("show admob native ad error", e);
            setStateWithDebug(66);
            onShowFailure(e.getMessage());
        }
    }
}
