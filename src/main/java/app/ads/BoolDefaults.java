/*
 * Holds one shared xf1 instance built from ff3.d, ff3.BOOL and Boolean.FALSE when the class loads.
 */
package app.ads;

import dramerex.ff3;
import dramerex.xf1;

public abstract class BoolDefaults {
    public static final xf1 DEFAULT_BOOL = new xf1(
            ff3.d,
            ff3.BOOL,
            Boolean.FALSE);
}
