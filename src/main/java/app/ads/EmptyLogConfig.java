/*
 * Holds one shared xf1 made from ff3.d twice and an empty text.
 */
package app.ads;

import dramerex.bf3;
import dramerex.ff3;
import dramerex.xf1;

public abstract class EmptyLogConfig {
    public static final xf1 DEFAULT_CONFIG = new xf1(ff3.d, ff3.d, "");
}
