package app.ads;

import dramerex.an_2;
import dramerex.bf3;
import dramerex.df3;
import dramerex.ff3;
import dramerex.xf1;

/**
 * Holds one shared xf1 built from ff3.d, ff3.MESSAGE and an_2.o() once, when the class loads.
 */
public abstract class DefaultMessageConfig {
    public static final xf1 DEFAULT_CONFIG = new xf1(ff3.d, ff3.MESSAGE, an_2.o());
}
