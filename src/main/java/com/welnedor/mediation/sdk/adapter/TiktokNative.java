/*
 * Loads one feed ad through the ByteDance ad SDK and renders it into a layout that this adapter
 * inflates and fills itself. loadInternal reads "style", "width" and "height" from extras and
 * requests a single ad; onFeedAdLoad keeps it and reports load success, while onError reports
 * failure. show checks the activity, the container and the loaded ad, then has
 * renderCustomTemplate fill a template with the ad's text and images and register its views for
 * click tracking. The frame's DisplayCallback and the SDK interaction listener then report
 * display, clicks and closing. show works only after onFeedAdLoad has stored an ad, and
 * releaseInternal drops it again.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.welnedor.mediation.adapter.tiktok.R;
import com.welnedor.mediation.sdk.distribution.DisplayCallback;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;
import com.welnedor.mediation.sdk.distribution.MediationLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

class TiktokNative extends TiktokAdapter
        implements TTAdNative.FeedAdListener, DisplayCallback,
        TTNativeAd.AdInteractionListener {

    /**
     * Loader created by each loadInternal call and cleared by releaseInternal.
     */
    private TTAdNative ttAdNative;
    /**
     * Set only by onFeedAdLoad; show refuses to render while it is null.
     */
    private TTFeedAd nativeAd;
    /**
     * Parsed from the "style" extra: 3 selects template 3 and leaves an exit button once the ad is
     * closed, while any other value, including the default 0, selects template 1.
     */
    private int style;

    public TiktokNative(int type, String name, String pid, String extra) {
        super(type, name, pid, extra);
    }

    /**
     * Click handler of the button added by setupExitButton; records state 1058 and reports the
     * close with true.
     */
    private void handleTemplateCloseClick(View view) {
        setState(1058);
        onClosed(true);
    }

    /**
     * Handler for the template's own exit view, wired in show; it has the same effect as
     * handleTemplateCloseClick.
     */
    private void handleShowCloseClick(View view) {
        setState(1058);
        onClosed(true);
    }

    // Clears the ad; style 3 leaves an exit button in its place
    private void setupExitButton(MediationFrameLayout container, View adView) {
        container.removeAllViews();
        if (style == 3) {
            Button button = new Button(container.getContext());
            button.setText(R.string.exit);
            button.setOnClickListener(this::handleTemplateCloseClick);
            button.setBackgroundTintList(ColorStateList.valueOf(0xFF20A1FF));
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            container.addView(button, layoutParams);
        }
    }

    @Override
    public void loadInternal(Context context, String pid) {
        // The value must be a String of digits. A non-String throws ClassCastException and a
        // non-number throws NumberFormatException; both are logged and leave style unchanged.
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
        // Unlike style, width and height parse failures are dropped silently and leave 0, which
        // the defaults below then replace.
        if (extras.containsKey("width")) {
            try {
                Object object = extras.get("width");
                if (Objects.nonNull(object)) {
                    imageWidth = Integer.parseInt((String) object);
                }
            } catch (Exception e) {
            }
        }
        if (extras.containsKey("height")) {
            try {
                Object object = extras.get("height");
                if (Objects.nonNull(object)) {
                    imageHeight = Integer.parseInt((String) object);
                }
            } catch (Exception e) {
            }
        }
        // Zero or negative sizes fall back to 640x320; for example, extras with only width "1080"
        // request 1080x320.
        if (imageWidth <= 0) {
            MediationLog.info("adapter<%s,%s> width unspecified", name, type);
            imageWidth = 640;
        }
        if (imageHeight <= 0) {
            MediationLog.info("adapter<%s,%s> height unspecified", name, type);
            imageHeight = 320;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pid)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .build();
        // A new loader is made on every load, and its result comes back through onFeedAdLoad or
        // onError on this listener.
        ttAdNative = TTAdSdk.getAdManager().createAdNative(context);
        ttAdNative.loadFeedAd(adSlot, this);
    }

    @Override
    public void releaseInternal() {
        // Only the references are dropped; the feed ad itself is not destroyed here.
        nativeAd = null;
        ttAdNative = null;
    }

    @Override
    public void show(Activity host, ViewGroup container) {
        // State 18 is recorded first; each failed check below overwrites it with 66, reports one
        // show failure and returns.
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
            int template = style == 3 ? R.layout.tiktok_large_template_3 : R.layout.tiktok_large_template_1;
            View adView = renderCustomTemplate(host, template);
            // The exit view is optional and is wired only when the chosen template has one.
            View exit = adView.findViewById(R.id.exit);
            if (Objects.nonNull(exit)) {
                exit.setOnClickListener(this::handleShowCloseClick);
            }
            ((MediationFrameLayout) adView).setCallback(this);
            container.removeAllViews();
            container.addView(adView);
            container.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            setState(66);
            onShowFailure(e.getMessage());
        }
    }

    @Override
    public void onError(int i, String s) {
        setState(4);
        onLoadFailure(i, s);
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        // Only the first element is kept, matching the single-ad request.
        nativeAd = list.get(0);
        setState(2);
        onLoadSuccess();
    }

    @Override
    public void onAdShow(TTNativeAd ttNativeAd) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
        // Creative clicks and ordinary clicks both record 290 and report one click.
        setState(290);
        onClicked();
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ttNativeAd) {
        setState(290);
        onClicked();
    }

    @Override
    public void onDismiss() {
        // A dismissal reported here calls onClosed with no argument, unlike the two exit handlers.
        setState(1058);
        onClosed();
    }

    @Override
    public void onDisplay() {
        setState(34);
        onShowSuccess();
    }

    /**
     * Builds the frame, fills the template from nativeAd, registers the click views and only then
     * attaches the template, so nativeAd must be non-null before this is called.
     */
    public MediationFrameLayout renderCustomTemplate(Activity host, int template) {
        MediationFrameLayout adView = new MediationFrameLayout(host);
        LayoutInflater inflater = LayoutInflater.from(host);
        // attachToRoot is false, so the view takes layout params from adView but is added only
        // after it has been filled.
        ViewGroup viewGroup = (ViewGroup) inflater.inflate(template, adView, false);
        ImageView adLogo = viewGroup.findViewById(R.id.ad_logo);
        adLogo.setImageBitmap(nativeAd.getAdLogo());
        ImageView adIcon = viewGroup.findViewById(R.id.ad_icon);
        TextView adHeadline = viewGroup.findViewById(R.id.ad_headline);
        TextView adBody = viewGroup.findViewById(R.id.ad_body);
        Button adCta = viewGroup.findViewById(R.id.ad_cta);
        adHeadline.setText(nativeAd.getTitle());
        adBody.setText(nativeAd.getDescription());
        TTImage icon = nativeAd.getIcon();
        // Glide loads the icon asynchronously, bound to the host activity's lifecycle.
        Glide.with(host)
                .load(icon.getImageUrl())
                .into(adIcon);
        String buttonText = nativeAd.getButtonText();
        // With no button text the CTA is hidden and the exit view gets weight 1, so it takes the
        // freed space; this cast requires the exit view's parent to be a LinearLayout.
        if (!TextUtils.isEmpty(buttonText)) {
            adCta.setText(buttonText);
        } else {
            adCta.setVisibility(View.GONE);
            View exit = viewGroup.findViewById(R.id.exit);
            if (Objects.nonNull(exit)) {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) exit.getLayoutParams();
                layoutParams.weight = 1;
            }
        }
        // Closing replaces the whole ad through setupExitButton.
        View adClose = viewGroup.findViewById(R.id.ad_close);
        if (Objects.nonNull(adClose))
            adClose.setOnClickListener(view -> setupExitButton(adView, view));
        // Templates either provide a media container that is filled with new ImageViews or a
        // single ad_media ImageView.
        ViewGroup mediaContainer = viewGroup.findViewById(R.id.ad_media_container);
        ImageView adMedia = null;
        if (mediaContainer != null) {
            ImageView.ScaleType scaleType;
            // Portrait uses 200dp with CENTER_CROP and landscape uses 100dp with CENTER_INSIDE; at
            // density 2.0, portrait gives 400px.
            float height = 200;
            if (host.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                height = 100;
                scaleType = ImageView.ScaleType.CENTER_INSIDE;
            } else {
                scaleType = ImageView.ScaleType.CENTER_CROP;
            }
            DisplayMetrics metrics = host.getResources().getDisplayMetrics();
            height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, height, metrics);
            // One params object is shared by every image, and weight 1 on each makes them split
            // the container's space equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) height);
            layoutParams.weight = 1;
            // Group-image mode shows up to three images, others a single one
            int maxImage = 1;
            if (4 == nativeAd.getImageMode())
                maxImage = 3;
            List<TTImage> imageList = nativeAd.getImageList();
            int count = imageList.size();
            // The index counts every entry, valid or not, and the loop stops after index
            // maxImage-1. For example, in mode 4 the list [invalid, a, b, c] shows a and b.
            for (int i = 0; i < count; i++) {
                TTImage ttImage = imageList.get(i);
                if (Objects.nonNull(ttImage) && ttImage.isValid()) {
                    ImageView imageView = new ImageView(host);
                    imageView.setScaleType(scaleType);
                    Glide.with(host)
                            .load(ttImage.getImageUrl())
                            .into(imageView);
                    mediaContainer.addView(imageView, layoutParams);
                }
                if (i >= maxImage - 1) {
                    break;
                }
            }
        } else {
            List<TTImage> imageList = nativeAd.getImageList();
            // This branch uses only the first image and does not check isValid.
            if (Objects.nonNull(imageList) && !imageList.isEmpty()) {
                adMedia = viewGroup.findViewById(R.id.ad_media);
                TTImage image = imageList.get(0);
                Glide.with(host)
                        .load(image.getImageUrl())
                        .into(adMedia);
            }
        }
        // The whole template is the click area and the CTA is the creative view; the SDK reports
        // them through onAdClicked and onAdCreativeClick.
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(viewGroup);
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(adCta);
        nativeAd.registerViewForInteraction(viewGroup, clickViewList, creativeViewList, this);
        adView.addView(viewGroup);
        return adView;
    }
}
