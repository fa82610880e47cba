/*
 * Subclass of xk_2 that adds no behaviour of its own. Its constructor passes all sixteen arguments
 * to the superclass.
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

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

public final class AdRequestHandler extends dramerex.xk_2 {

    /**
     * Each argument, including the request, timestamp, count and request id, is forwarded in the
     * same position, so any change here must match the superclass constructor.
     */
    public AdRequestHandler(Store store, y40 config, wb3 tracker, coroutines.CoroutineScope coroutineScope, nv0 logger, vg_2 settings, z43 signals, BaseRequest baseRequest, ij2 collector, long timestamp, int count, dramerex.h1_2 adapterProvider, ft flags, tp2 tracer, String requestId, s42 session) {
        super(store, config, tracker, coroutineScope, logger, settings, signals, baseRequest, collector, timestamp, count, adapterProvider, flags, tracer, requestId, session);
    }

}
