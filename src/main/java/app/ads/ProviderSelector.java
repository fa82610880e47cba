/*
 * pp0 subclass whose constructor chooses the superclass argument by kind. Kinds 1 to 6 each map to
 * a different O() result, and any other kind uses e30.O().
 */
package app.ads;

import dramerex.e30;
import dramerex.f40;
import dramerex.na3;
import dramerex.pp0;
import dramerex.r32;

public final class ProviderSelector extends pp0 {

    public ProviderSelector(int kind) {
        super(kind == 1 ? f40.O() : kind == 2 ? dramerex.hb_2.O() : kind == 3 ? na3.O() : kind == 4 ? r32.O() : kind == 5 ? dramerex.ub_2.O() : kind == 6 ? dramerex.ab_2.O() : e30.O());
    }

}
