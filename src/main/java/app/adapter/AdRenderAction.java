/*
 * Captures an ad object and a MotionEvent so that apply, called later with a j5_2, can pass all
 * three to b_2.d and return its result.
 */
package app.adapter;

import android.view.MotionEvent;

import com.applovin.impl.j5_2;

import mapping.ResultMapper;

import app.push2.ListenerEvent;

public final class AdRenderAction implements ListenerEvent, ResultMapper {
    public final Object ad;
    public final Object event;

    public AdRenderAction(Object ad, Object event) {
        this.ad = ad;
        this.event = event;
    }

    @Override
    public void invoke(Object target) {
        Target eventListener = (Target) target;
    }

    @Override
    public Object apply(Object input) {
        return com.applovin.impl.sdk.ad.b_2.d((com.applovin.impl.sdk.ad.b_2) ad, (MotionEvent) event, (j5_2) input);
    }
}
