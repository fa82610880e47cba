/*
 * Holds one shared xf1 constant built from ff3.d twice and an empty string.
 */
package app.ads;

import dramerex.ff3;
import dramerex.xf1;

public abstract class Constants2 {
    public static final xf1 EMPTY_PREFIX = new xf1(ff3.d, ff3.d, "");
}
