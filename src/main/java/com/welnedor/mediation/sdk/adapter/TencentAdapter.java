/*
 * Abstract base for adapters backed by the GDT ad SDK. It initializes the SDK with the configured
 * app id, sets the global channel, hands out download-confirm listeners, and detaches ad views
 * from their wrapper layouts. Format-specific subclasses do the loading and showing.
 */
package com.welnedor.mediation.sdk.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.qq.e.comm.compliance.DownloadConfirmListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;
import com.welnedor.mediation.sdk.distribution.AdapterCallback;
import com.welnedor.mediation.sdk.distribution.AdapterInitCallback;
import com.welnedor.mediation.sdk.distribution.BaseAdapter;
import com.welnedor.mediation.sdk.distribution.MediationFrameLayout;
import com.welnedor.mediation.sdk.distribution.MediationLog;

abstract class TencentAdapter extends BaseAdapter {


    public TencentAdapter(int platformId, String name, String type, String appId) {
        super(platformId, name, type, appId);
    }

    public final String getVersion() {
        return SDKStatus.getIntegrationSDKVersion();
    }

    @Override
    public final void initialize(Context context, AdapterInitCallback callback) {
        String appId = getAppId();
        // Checked before SDK init, so a missing id stops initialization and the callback never
        // runs.
        if (null == appId) {
            throw new IllegalArgumentException("app id is not set");
        }

        GDTAdSdk.init(context, appId);

        MediationLog.debug("tencent initialized.");
        if (null != callback) {
            callback.onAdapterInitialized(this);
        }
    }

    @Override
    public void setChannelID(int channelID) {
        // Static SDK setting, not stored per adapter.
        GlobalSetting.setChannel(channelID);
    }

    public DownloadConfirmListener getDownloadConfirmListener(Activity activity) {
        return new DownloadConfirmHelper.OnDownloadConfirmListener(activity);
    }

    public void remove(View ad) {
        if (null == ad) return;
        ViewParent viewParent = ad.getParent();
        // Walks up through nested wrappers, emptying each one, then removes the outermost from its
        // ordinary parent. For container > wrapper > ad, the wrapper is emptied and then removed
        // from the container.
        while (viewParent instanceof MediationFrameLayout) {
            ((MediationFrameLayout) viewParent).removeAllViews();
            // Moves up before reading the next parent, since the emptied child is no longer
            // attached.
            ad = (View) viewParent;
            viewParent = ad.getParent();
        }
        if (viewParent instanceof ViewGroup) {
            ((ViewGroup) viewParent).removeView(ad);
        }
    }
}
