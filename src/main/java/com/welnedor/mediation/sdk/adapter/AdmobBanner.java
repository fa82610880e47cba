/*
 * A load first checks that initialize has run, then frees any earlier banner. It then calls
 * BannerAd.load, and AdmobBanner$1 later fills bannerAd. show puts that banner's view into the
 * container in place of its old views. releaseInternal destroys the banner and clears the field.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;

/**
 * AdMob banner adapter, created by AdapterFactory for a placement of type banner (platform 104): loads a banner
 * and shows it in the screen's container.
 */
class AdmobBanner extends AdmobAdapter {
    BannerAd bannerAd;

    public AdmobBanner(int network, String tag, String pid, String props) {
        super(network, tag, pid, props);
    }

    @Override
    public void loadInternal(Context context, String pid) {
        if (!ensureInitializedForLoad(context)) {
            setStateWithDebug(4);
            // Without a prior initialize the load fails at once with code -1 and never reaches the
            // SDK.
            onLoadFailure(-1, "AdMob SDK not initialized yet, retry later");
            return;
        }
        // The old banner is destroyed first, so only one is held at a time.
        releaseInternal();
        BannerAd.load(createRequest(pid), new AdmobBanner$1(this));
    }

    @Override
    public void show(Activity activity, ViewGroup container) {
        setStateWithDebug(18);
        // Both a missing container and a banner not loaded yet or already released fail the show,
        // and the message names which case it was.
        if (container == null || bannerAd == null) {
            setStateWithDebug(66);
            onShowFailure(container == null ? "container is null" : "adapter<" + name + "," + type + "> has not ready");
            return;
        }
        View view = bannerAd.getView(activity);
        container.removeAllViews();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, the banner's own height.
        container.addView(view, new ViewGroup.LayoutParams(-1, -2));
        setStateWithDebug(34);
        onShowSuccess();
    }

    @Override
    public void releaseInternal() {
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
    }
}
