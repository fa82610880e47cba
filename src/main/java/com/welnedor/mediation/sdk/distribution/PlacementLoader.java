/*
 * Loads one ad placement through a list of adapters and reports one outcome per load. load starts
 * every adapter at once and can arm a timeout on a main-thread handler. onAdapterResult then picks
 * the first loaded adapter in list order, but only after every adapter ahead of it has failed, or
 * when timeOut is set. The rejected flag marks the round as decided so that later reports are
 * ignored, and targetIndex records the winner for getCurrentAdapter and isTargetLoaded. release
 * resets this state and releases every adapter.
 */
package com.welnedor.mediation.sdk.distribution;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.widget.f2_2;
import androidx.work.z_2;

import adevents.AdEventListener;
import tasks.TimeoutTask;

import java.util.ArrayList;

public final class PlacementLoader implements AdapterCallback {

    public final String placementName;
    public final String pid;
    public final ArrayList<BaseAdapter> adapters;
    /**
     * Set true once the round has a result, success or failure, and cleared at each load. It is
     * volatile so a write on one thread is seen by reads on another.
     */
    public volatile boolean rejected;
    public z_2 listener;
    public AdEventListener callback;
    /**
     * Index into adapters of the adapter that loaded, or -1 while a round is pending, after a
     * failure, or after release.
     */
    public int targetIndex;

    public TimeoutTask timeoutTask;
    /**
     * Bound to the main looper, so the timeout and other delayed tasks posted here run on the main
     * thread.
     */
    public final Handler handler;

    public int errorCode;
    public String failReason;
    public long startTime;
    public int attempts;

    public PlacementLoader(String placementName, String pid) {
        this.adapters = new ArrayList<>();
        this.placementName = placementName;
        this.pid = pid;
        handler = new Handler(Looper.getMainLooper());
    }

    public final BaseAdapter getCurrentAdapter() {
        // Returns null for any out-of-range index, including the -1 held before a winner is
        // chosen.
        if (targetIndex < 0 || targetIndex >= adapters.size()) return null;
        return (BaseAdapter) adapters.get(targetIndex);
    }

    public final boolean isTargetLoaded() {
        MadsLog.debug("check pid<%s> load status.", pid);
        BaseAdapter adapter = getCurrentAdapter();
        boolean loaded = adapter != null && adapter.isLoaded();
        MadsLog.debug("target index<%d> for pid<%s> loaded:%s", targetIndex, pid, loaded);
        return loaded;
    }

    public final void load(Context context, float timeout) {
        MadsLog.debug("placement<%s, %s> load", placementName, pid);

        // With no adapters, nothing is loaded, no timeout is armed and no callback is sent.
        if (adapters.isEmpty()) {
            MadsLog.warn("there is no adapter for pid<%s> to load", pid);
            return;
        }

        // Reset before the adapters start, so results from this round are accepted and no stale
        // winner is reported.
        rejected = false;
        targetIndex = -1;

        for (int i = 0, size = adapters.size(); i < size; i++) {
            BaseAdapter adapter = (BaseAdapter) adapters.get(i);
            MadsLog.debug("adapter<%s, %s> load on pid<%s> index<%d>", adapter.name, adapter.type, pid, i);
            adapter.load(context);
        }

        // timeout is in seconds, so 2.5 becomes a 2500 ms delay. Zero or a negative value skips
        // the timer. The task is built once and reused across loads.
        if (timeout > 0) {
            if (timeoutTask == null)timeoutTask = new TimeoutTask(this, 18);
            handler.postDelayed(timeoutTask, (long) (timeout * 1000));
        }

        if (callback != null) callback.onPause(pid);
    }

    public final void onAdapterResult(boolean timeOut) {
        // Once a round is decided, further reports are dropped, so listener and callback hear at
        // most one outcome per load.
        if (rejected) return;
        // Walks adapters in priority order. A loaded adapter wins. A failed one is skipped, and so
        // is any unloaded one when timeOut is true. A still-pending one ends the call without a
        // result, to wait for a later report. Example: [pending, loaded] returns with nothing
        // decided, while [failed, loaded] picks index 1.
        for (Object adapter : adapters) {
            BaseAdapter ad = (BaseAdapter) adapter;
            if (ad.isLoaded()) {
                rejected = true;
                targetIndex = adapters.indexOf(ad);
                MadsLog.debug("placement<%s, %s> success. adapter<%s, %s> target<%d> rejected:%b", placementName, pid, ad.name, ad.type, targetIndex, rejected);
                // Drops the pending timeout task and any other callbacks on this handler, since
                // the round is decided.
                handler.removeCallbacksAndMessages(null);

                if (!adapters.isEmpty()) {
                    // Only the type of the first adapter decides whether the delayed task is
                    // posted.
                    final BaseAdapter base = (BaseAdapter) adapters.get(0);
                    if ("feed".equals(base.type)) {
                        // feed 广告：30 分钟后投递延时任务
                        handler.postDelayed(new f2_2(this, 2), 30 * 60 * 1000L);
                    }
                }

                if (listener != null) listener.L();
                if (callback != null) callback.onStart(pid);
                return;
            }
            if (ad.isFailed() || timeOut) continue;
            return;
        }

        // Reached only when no adapter is loaded and every one was skipped as failed or timed out.
        rejected = true;
        targetIndex = -1;

        // A reason set before this point is kept; otherwise the timeout message is used.
        if (failReason == null) failReason = "all adapter time out";

        if (listener != null) {
            MadsLog.warn(failReason);
            listener.J(failReason);
        }

        if (callback != null) callback.onError(errorCode, pid, failReason);
    }


    /**
     * The adapter list itself is kept, so the loader can be loaded again afterwards.
     */
    public final void release() {
        rejected = false;
        targetIndex = -1;
        attempts = 0;
        startTime = 0;
        listener = null;
        handler.removeCallbacksAndMessages(null);

        for (Object adapter : adapters) {
            ((BaseAdapter) adapter).release();
        }
    }
}
