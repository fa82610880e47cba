/*
 * Adds no members: its one constructor hands all sixteen arguments, unchanged and in the same
 * order, to xk_2, so all of its behaviour comes from xk_2.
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

public final class AdLoader extends dramerex.xk_2 {

    /**
     * The argument order must match xk_2's constructor exactly, because several arguments share
     * types with their neighbours only by position.
     */
    public AdLoader(Store store, y40 settings, wb3 tracker, ln.l0_2 scope, nv0 network, vg_2 handler, z43 clock, BaseRequest baseRequest, ij2 format, long timeout, int mode, dramerex.h1_2 holder, ft flags, tp2 reporter, String name, s42 signals) {
        super(store, settings, tracker, scope, network, handler, clock, baseRequest, format, timeout, mode, holder, flags, reporter, name, signals);
    }
}
