package app.ads;

import dramerex.ff3;
import dramerex.xf1;
import dramerex.yq0;

/**
 * Holds one xf1 instance built at class load from ff3.d, ff3.MESSAGE and yq0.o().
 */
public abstract class ProtoSchemas {
    public static final xf1 DEFAULT_CONFIG = new xf1(
            ff3.d,
            ff3.MESSAGE,
            yq0.o());
}
