/*
 * Concrete xk_2 whose constructor passes every argument through to the superclass unchanged and in
 * the same order, adding no state or behaviour of its own.
 */
package app.ads;

import dramerex.ft;
import dramerex.ij2;
import dramerex.nv0;
import dramerex.s42;
import dramerex.tp2;
import dramerex.vg_2;
import dramerex.wb3;
import dramerex.y40;
import dramerex.z43;

import app.concurrent.TaskScope;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public final class FullScreenAdInstance extends dramerex.xk_2 {
    /**
     * No argument is checked or changed here, including the long j and the int i.
     */
    public FullScreenAdInstance(Store store, y40 adEvents, wb3 adState, TaskScope scope, nv0 listener, vg_2 adLoader, z43 renderer, BaseRequest baseRequest, ij2 adFormat, long j, int i, dramerex.h1_2 metrics, ft clock, tp2 tracker, String str, s42 adConfig) {
        super(store, adEvents, adState, scope, listener, adLoader, renderer, baseRequest, adFormat, j, i, metrics, clock, tracker, str, adConfig);
    }
}
