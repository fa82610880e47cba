/*
 * Holds one shared xf1 constant, created at class initialisation from ff3.d twice and a string.
 */
package app.ads;

import dramerex.ff3;
import dramerex.xf1;

public abstract class DefaultInstancesHolder {
    public static final xf1 DEFAULT_STATE = new xf1(ff3.d, ff3.d, "");
}
