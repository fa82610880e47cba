/*
 * Loads one unified native ad from the Tencent SDK and renders it into a bundled layout inside a
 * MediationFrameLayout. loadInternal reads the optional "style" extra and starts a request, and
 * onADLoaded stores the returned data in adData. show needs adData before it can call
 * renderCustomTemplate, which fills the title, description, icon, images or video and the
 * call-to-action button. Load results, clicks, exposure, display and dismissal each set a state
 * code and forward to the base adapter's callbacks. releaseInternal destroys adData and clears
 * both SDK references.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.welnedor.mediation.adapter.tencent.R;
import com.welnedor.mediation.sdk.distribution.DisplayCallback;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;
import com.welnedor.mediation.sdk.distribution.MediationLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Unified native adapter. It loads one NativeUnifiedADData and renders it into a bundled template.
 * As DisplayCallback it gets onDisplay and onDismiss; as NativeADEventListener it gets clicks,
 * exposure and errors.
 */
class TencentNative extends TencentAdapter implements NativeADUnifiedListener, DisplayCallback, NativeADEventListener {
    private NativeUnifiedAD nativeAd;
    private NativeUnifiedADData adData;
    /**
     * Template choice parsed from the "style" extra. In show, 3 picks gdt_large_template_3, and
     * any other value, including the default 0, picks gdt_large_template_1.
     */
    private int style;

    public TencentNative(int type, String pid, String accountId, String reporter) {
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
        // The value is cast to String and parsed, so the string "3" gives style 3. A non-String
        // value or text such as "large" throws, is logged, and leaves style unchanged.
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

        // A new NativeUnifiedAD is built on every call with this adapter as its load listener, so
        // results arrive in onADLoaded or onNoAD.
        nativeAd = new NativeUnifiedAD(context, key, this);
        nativeAd.loadData(1);
    }

    @Override
    public void releaseInternal() {
        // The data is destroyed before the reference is dropped so the SDK object is released; a
        // second call finds adData null and skips this step.
        if (adData != null) {
            adData.destroy();
            adData = null;
        }
        nativeAd = null;
    }

    @Override
    public void onADLoaded(List<NativeUnifiedADData> ads) {
        // A reload replaces the data, and the previous one is destroyed first so only the newest
        // is held. Only the first entry of the list is used.
        if (adData != null) {
            adData.destroy();
        }
        adData = ads.get(0);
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
    public void onADStatusChanged() {
    }

    /**
     * Errors reported after loading are also forwarded as load failures with the SDK code and
     * message.
     */
    @Override
    public void onADError(AdError adError) {
        String reason = adError.getErrorMsg();
        setState(4);
        onLoadFailure(adError.getErrorCode(), reason);
    }

    @Override
    public void onDismiss() {
        setState(1058);
        onClosed();
    }

    @Override
    public void onADClicked() {
        setState(290);
        onClicked();
    }

    @Override
    public void onADExposed() {
        setState(802);
    }

    @Override
    public void onDisplay() {
        setState(34);
        onShowSuccess();
    }

    /**
     * Needs adData set, since every field is read from it; show checks this before calling. The
     * inflated root must be a NativeAdContainer, because bindAdToView takes it as the ad view.
     * Returns a fresh wrapper holding the filled template.
     */
    public MediationFrameLayout renderCustomTemplate(Context context, int layoutId) {
        MediationFrameLayout container = new MediationFrameLayout(context);

        NativeAdContainer adView = (NativeAdContainer) LayoutInflater.from(context)
                .inflate(layoutId, container, false);

        TextView headlineView = adView.findViewById(R.id.ad_headline);
        TextView bodyView = adView.findViewById(R.id.ad_body);
        headlineView.setText(adData.getTitle());
        bodyView.setText(adData.getDesc());

        final ImageView adImage = adView.findViewById(R.id.ad_icon);
        // Glide loads the icon URL asynchronously into the view, so the image may appear after the
        // wrapper is returned.
        Glide.with(context).load(adData.getIconUrl()).into(adImage);

        View closeBtn = adView.findViewById(R.id.ad_close);
        // Templates without an ad_close view get no close handler. With one, a tap empties the
        // wrapper and reports a dislike rather than a close.
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> {
                container.removeAllViews();
                onDislike();
            });
        }

        // pattern types: 1 and 4 single image, 2 video, 3 three images
        int type = adData.getAdPatternType();
        // Only the single-image case adds a view here, so for video and three-image ads
        // bindAdToView receives an empty click list.
        List<View> clickViews = new ArrayList<>();
        if (type == 2) {
            MediaView mediaView = adView.findViewById(R.id.ad_media_view);
            adData.bindMediaView(mediaView, buildVideoOption(), null);
        } else {
            List<ImageView> imageViews = new ArrayList<>();
            if (type == 1
                    || type == 4) {
                ImageView img = adView.findViewById(R.id.ad_image_single);
                clickViews.add(img);
                imageViews.add(img);
            } else if (type == 3) {
                ImageView img = adView.findViewById(R.id.ad_image_single);
                img.setVisibility(View.GONE);
                ImageView img1 = adView.findViewById(R.id.ad_img_1);
                ImageView img2 = adView.findViewById(R.id.ad_img_2);
                ImageView img3 = adView.findViewById(R.id.ad_img_3);
                imageViews.add(img1);
                imageViews.add(img2);
                imageViews.add(img3);
            }
            // For a pattern type other than 1, 2, 3 or 4 the list is empty and no image views are
            // bound.
            adData.bindImageViews(imageViews, 0);
        }

        String actionBtnLabel = adData.getCTAText();
        Button actionBtn = adView.findViewById(R.id.ad_cta);
        // A non-empty label is shown on the button, which is then bound as the call-to-action; an
        // empty or null label hides the button instead.
        if (!TextUtils.isEmpty(actionBtnLabel)) {
            actionBtn.setText(actionBtnLabel);
            List<View> actionViews = new ArrayList<>();
            actionViews.add(actionBtn);
            adData.bindCTAViews(actionViews);
        } else {
            actionBtn.setVisibility(View.GONE);

            View exitBtn = adView.findViewById(R.id.exit);
            if (exitBtn != null) {
                // The cast requires the exit view to sit in a LinearLayout. Any other parent makes
                // it throw, which show catches and reports as a show failure.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) exitBtn.getLayoutParams();
                params.weight = 1f;
            }
        }

        adData.bindAdToView(context, adView, null, clickViews);

        container.addView(adView);
        return container;
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        // Each failed check below sets the same failure state and reports its own reason, so the
        // caller can see why nothing was shown.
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

        if (adData == null) {
            setState(66);
            onShowFailure("adapter<" + name + "," + type + "> has not ready");
            return;
        }

        try {
            // When downloads are not direct, the SDK is given the base adapter's confirm listener
            // built for this activity.
            if (!downloadDirectly) {
                adData.setDownloadConfirmListener(getDownloadConfirmListener(activity));
            }
            int layoutId = R.layout.gdt_large_template_1;
            if (style == 3) {
                layoutId = R.layout.gdt_large_template_3;
            }
            MediationFrameLayout wrapper = renderCustomTemplate(container.getContext(), layoutId);
            // The exit view gets a close handler that reports onClosed(true), while the ad_close
            // view set up in renderCustomTemplate reports a dislike instead.
            View exitBtn = wrapper.findViewById(R.id.exit);
            if (exitBtn != null) {
                exitBtn.setOnClickListener(v -> {
                    setState(1058);
                    onClosed(true);
                });
            }
            // Registers this adapter as the wrapper's DisplayCallback before the wrapper is
            // attached.
            wrapper.setCallback(this);
            // Clearing first leaves the wrapper as the container's only child, so a repeated show
            // does not stack ads.
            container.removeAllViews();
            container.addView(wrapper);
            // From here on, click, exposure and error events from the bound ad reach onADClicked,
            // onADExposed and onADError.
            adData.setNativeAdEventListener(this);
            container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }
}
