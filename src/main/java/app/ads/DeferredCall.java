/*
 * Runnable that captures one of three fixed six-argument calls at construction and performs it
 * later, when run is called. The constructor used sets kind to 0, 1 or 2 and stores the arguments
 * in untyped fields. run casts the fields back and dispatches on kind. Field names follow the
 * first constructor, so in the other two cases a field can hold a value of an unrelated type.
 */
package app.ads;

import dramerex.qs2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;

import java.util.HashMap;
import java.util.Map;

public final class DeferredCall implements Runnable {
    /**
     * 0 selects the qs2 call and 1 the MediationServiceImpl call. Any other value, set to 2 by the
     * third constructor, selects the pipeline call.
     */
    public final int kind;
    public final Object receiver;
    public final Object argsMap;
    public final Object context;
    public final Object view;
    public final Object activity;
    public final Object extra;
    @Override
    public final void run() {
        // The fields are copied into locals and then cast in each case. The casts match the slots
        // filled by the constructor that set kind, so the three cases are tied to the
        // constructors.
        int kind = this.kind;
        Object activity = this.activity;
        Object extra = this.extra;
        Object view = this.view;
        Object argsMap = this.argsMap;
        Object context = this.context;
        Object receiver = this.receiver;
        switch (kind) {
            case 0:
                ((qs2) receiver).b((Map) argsMap, (Context) context, (View) view, (Activity) activity, (String) extra);
                return;
            case 1:
                // For kind 1, argsMap holds the adapter, context the ad, view the adapter
                // parameters and extra the listener.
                MediationServiceImpl.i((MediationServiceImpl) receiver, (com.applovin.impl.u4_2) argsMap, (com.applovin.impl.mediation.h_2) context, (MaxAdapterParametersImpl) view, (com.applovin.impl.f5_2) extra, (Activity) activity);
                return;
            default:
                // For kind 2 the name string sits in extra and the data string in activity, and
                // the call takes them in that order.
                com.mbridge.msdk.config.component.pipeline.a_2.b((com.mbridge.msdk.config.component.pipeline.a_2) receiver, (com.mbridge.msdk.config.component.base.b_2) context, (Map) argsMap, (com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2) view, (String) extra, (String) activity);
                return;
        }
    }
    /**
     * Kind 0 stores each argument in the field of the same role.
     */
    public DeferredCall(qs2 handler, HashMap params, Context context, View view, Activity activity, String tag) {
        this.kind = 0;
        this.receiver = handler;
        this.argsMap = params;
        this.context = context;
        this.view = view;
        this.activity = activity;
        this.extra = tag;
    }
    public DeferredCall(MediationServiceImpl mediationService, com.applovin.impl.u4_2 adapter, com.applovin.impl.mediation.h_2 ad, MaxAdapterParametersImpl maxAdapterParametersImpl, com.applovin.impl.f5_2 listener, Activity activity) {
        this.kind = 1;
        this.receiver = mediationService;
        this.argsMap = adapter;
        this.context = ad;
        this.view = maxAdapterParametersImpl;
        this.extra = listener;
        this.activity = activity;
    }
    /**
     * In this constructor, context and argsMap are assigned in the opposite order to the call's
     * parameter list. run restores the correct order.
     */
    public DeferredCall(com.mbridge.msdk.config.component.pipeline.a_2 pipeline, com.mbridge.msdk.config.component.base.b_2 component, Map map, com.mbridge.msdk.config.dynamic.binddata.wrapper.a_2 wrapper, String name, String data) {
        this.kind = 2;
        this.receiver = pipeline;
        this.context = component;
        this.argsMap = map;
        this.view = wrapper;
        this.extra = name;
        this.activity = data;
    }
}
