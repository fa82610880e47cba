package app.ads;

import dramerex.ar;
import dramerex.la3;
import dramerex.or;
import dramerex.pp0;
import dramerex.sn_2;

/**
 * Mode 1 selects or, 2 selects sn_2, 3 selects ar, and any other mode selects la3.
 */
public final class TypedPoolHolder extends pp0 {

    public TypedPoolHolder(int mode) {
        super(
                mode == 1
                        ? or.O()
                        : mode == 2 ? sn_2.O() : mode == 3 ? ar.O() : la3.O());
    }
}
