/*
 * Common base for network adapters. It holds identity (adapterId, name, pid, type) and
 * configuration extras, tracks a load and show state, and relays network events to the
 * PlacementLoader it is attached to. Subclasses implement initialize, loadInternal, show and
 * releaseInternal, while load and release wrap the latter two with state changes. ConfigLoader
 * sets extras, the download flag and the callback before initializing, and every event method
 * casts the callback to PlacementLoader, so it must be one.
 */
package com.welnedor.mediation.sdk.distribution;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.work.z_2;

import callback.PaidEvent;

import java.util.HashMap;
import java.util.Map;

/**
 * adapter parent class.
 */
public abstract class BaseAdapter {

    public String name;
    public String pid;
    public int adapterId;
    public String type;
    /**
     * States are bit patterns. Every state declared after ST_LOAD_FAILURE contains the bit 2 of
     * ST_LOAD_SUCCESS, and ST_CLOSED, ST_CLICKED and ST_IMPRESSION also contain every bit of
     * ST_SHOW_SUCCESS; isLoaded and isShown test these bits by masking.
     */
    protected static final int ST_NONE = 0;
    protected static final int ST_LOADING = 1;
    protected static final int ST_LOAD_SUCCESS = 2;
    protected static final int ST_LOAD_FAILURE = 4;
    protected static final int ST_SHOW_SUCCESS = 34;
    protected static final int ST_SHOWING = 18;
    protected static final int ST_SHOW_FAILURE = 66;
    protected static final int ST_CLOSED = 1058;
    protected static final int ST_CLICKED = 290;
    protected static final int ST_IMPRESSION = 802;
    /**
     * Holds per-adapter parameters from the configuration's params object, read here by the keys
     * app_id, unit_id and consent_privacy.
     */
    protected Map<String, Object> extras = new HashMap<>();
    private AdapterCallback callback;
    private int state;
    protected boolean downloadDirectly;

    public BaseAdapter(int adapterId, String name, String pid, String type) {
        this.adapterId = adapterId;
        this.name = name;
        this.pid = pid;
        this.type = type;
    }

    /**
     * Returns null when app_id is absent, null or not a String, because the failed cast is caught.
     */
    public String getAppId() {
        try {
            if (this.extras.containsKey("app_id")) {
                Object appID = this.extras.get("app_id");
                String id = null;
                if (appID != null)
                    id = (String) appID;

                return id;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Follows the same rules as getAppId, for unit_id; load depends on this being non-null.
     */
    public String getUnitId() {
        try {
            if (this.extras.containsKey("unit_id")) {
                Object unitID = this.extras.get("unit_id");
                String id = null;
                if (unitID != null)
                    id = (String) unitID;
                return id;
            }
        } catch (Exception e) {
            return null;
        }
        return null;
    }

    /**
     * Defaults to true when consent_privacy is absent, null or not a Boolean.
     */
    public boolean isConsentPrivacy() {
        try {
            if (this.extras.containsKey("consent_privacy")) {
                Object consentPrivacy = this.extras.get("consent_privacy");
                boolean flag = true;
                if (consentPrivacy != null)
                    flag = (boolean) consentPrivacy;
                return flag;
            }
        } catch (Exception e) {
            return true;
        }
        return true;
    }

    /** The ad network SDK's version; each adapter reports its own. */
    public String getVersion() {
        return "";
    }

    public abstract void initialize(Context context, AdapterInitCallback listener);

    public final void load(Context context) {
        // A second load while one is in progress is ignored. Any other state, including loaded or
        // failed, is reset to ST_NONE first.
        if (getState() == ST_LOADING) return;
        setState(ST_NONE);

        final String unitId = getUnitId();
        // Without a unit id the adapter stays in ST_NONE and loadInternal is never called, so no
        // load result ever reaches the loader.
        if (unitId == null) return;
        setState(ST_LOADING);
        loadInternal(context, unitId);
    }

    public abstract void loadInternal(Context context, String unitId);

    public abstract void show(Activity context, ViewGroup container);

    /**
     * Resets state before the subclass frees its resources, so isLoaded is false from this point
     * on.
     */
    public final void release() {
        setState(ST_NONE);
        releaseInternal();
    }

    public abstract void releaseInternal();

    public void setChannelID(int channelID) {
    }
    /*
     *  获取名称
     */

    public String getName() {
        return name;
    }

    public void onSkip() {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            z_2 listener = loader.listener;
        }
    }

    public void onTick(long millisUntilFinished) {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            z_2 l = loader.listener;
        }
    }

    public void onShowSuccess() {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            // Besides notifying listeners, this counts shows on the loader and stamps the time of
            // the first one. MadsLog.show uses both to stop showing after three shows once more
            // than 120 seconds have passed since the first.
            if (loader.listener != null) loader.listener.P();
            if (loader.callback != null) loader.callback.onResult(this,loader.pid);
            loader.attempts++;
            if (loader.attempts == 1) loader.startTime = SystemClock.elapsedRealtime();
        }
    }
    public void onShowFailure(String message) {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            if (loader.listener != null) loader.listener.O();
            if (loader.callback != null) loader.callback.onComplete(loader.pid, message);
        }
    }

    public void onClosed() {
        onClosed(false);
    }
    /*
     * 加载失败
     */
    public void onLoadFailure(int errorCode, String message) {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            loader.failReason = message;
            loader.errorCode = errorCode;
            final int i = loader.adapters.indexOf(this);
            MadsLog.warn("adapter<%s, %s> for pid<%s> index<%d> load failure: %s",
                    name,type, loader.pid, i, message);
            // Results are ignored once the loader is rejected, which MadsLog.show sets just before
            // showing, or when this adapter is not in the loader's list.
            if (!loader.rejected && i >= 0)
                loader.onAdapterResult(false);
        }
    }

    public void onLoadSuccess() {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            final int i = loader.adapters.indexOf(this);
            MadsLog.debug("adapter<%s, %s> success on pid<%s> index<%d> target<%d>, rejected:%b",
                    name, type, loader.pid, i, loader.targetIndex, loader.rejected);
            if (!loader.rejected && i >= 0) {
                synchronized (loader) {
                    // Keeps the lowest index among loaded adapters, with -1 meaning none yet. For
                    // example, with three adapters where index 2 loads first and then 0,
                    // targetIndex goes 2 then 0, and a later success at 1 leaves it at 0.
                    if (i < loader.targetIndex || loader.targetIndex == -1)
                        loader.targetIndex = i;
                }
                loader.onAdapterResult(false);
            }
        }
    }

    public void onPaidEvent(PaidEvent event) {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            if (loader.callback != null) {
                loader.callback.onPaid(loader.pid);
            }
        }
    }

    public void onRewarded(String type, int amount) {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            if (loader.callback != null) {
                loader.callback.onRewarded(amount, loader.pid, type);
        }
        }
    }



    public void onClicked() {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            if (loader.callback != null) {
                loader.callback.onSuccess(loader.pid);
            }
        }
    }

    public void onDislike() {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            // A dislike releases the whole placement loader, not only this adapter.
            loader.release();
        }
    }

    public void onClosed(boolean interacted) {
        if (callback != null) {
            PlacementLoader loader = (PlacementLoader) callback;
            if (loader.listener != null) loader.listener.H();
            if (loader.callback != null) loader.callback.onDelete(loader.pid);
        }
    }

    public boolean isLoaded() {
        return (state & ST_LOAD_SUCCESS) == ST_LOAD_SUCCESS;
    }

    public boolean isShown() {
        return (state & ST_SHOW_SUCCESS) == ST_SHOW_SUCCESS;
    }

    public boolean isFailed() {
        // Unlike isLoaded, this compares exactly, so only the two failure states themselves count.
        return state == ST_LOAD_FAILURE || state == ST_SHOW_FAILURE;
    }

    public int getState() {
        return state;
    }
    /**
     * 设置状态
     */
    public final synchronized void setState(int state) {
        this.state = state;
    }

    /**
     * 设置参数
     */
    public void setExtras(Map<String, Object> extras) {
        // Replaces rather than merges, so a null or empty map leaves extras empty.
        this.extras.clear();

        if (extras != null && ! extras.isEmpty()) this.extras.putAll(extras);
    }

    /**
     * 设置回调
     */
    public void setCallback(AdapterCallback callback) {
        this.callback = callback;
    }

    public void setDownloadDirectly(boolean downloadDirectly) {
        this.downloadDirectly = downloadDirectly;
    }
}
