/*
 * Base for adapters that need no network SDK: initialize reports success to the callback at once,
 * and the version and unit id are fixed strings. getAdLoader hands out the shared
 * AdRotationState.instance, and getAdRequest wraps a context into a ContextHolder built through a
 * RequestBuilder.
 */
package com.welnedor.mediation.sdk.adapter;

import android.content.Context;

import com.welnedor.mediation.sdk.distribution.AdapterInitCallback;
import com.welnedor.mediation.sdk.distribution.BaseAdapter;

import request.RequestBuilder;
import ad.reserve.AdRotationState;
import ad.reserve.ContextHolder;

abstract class ReserveAdapter extends BaseAdapter {

    public ReserveAdapter(int id, String name, String type, String adId) {
        super(id, name, type, adId);
    }

    @Override
    public void initialize(Context context, AdapterInitCallback callback) {
        // A null callback is allowed; initialization then completes silently.
        if (null != callback) {
            callback.onAdapterInitialized(this);
        }
    }

    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public String getUnitId() {
        return "reserve001";
    }

    public AdRotationState getAdLoader() {
        return AdRotationState.instance;
    }

    public ContextHolder getAdRequest(Context context, String unitId) {
        RequestBuilder builder = new RequestBuilder(context);
        builder.unitId = unitId;
        ContextHolder holder = new ContextHolder();
        holder.context = (Context) builder.context;
        return holder;
    }
}
