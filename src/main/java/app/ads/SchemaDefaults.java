/*
 * Holds one xf1 instance built at class load from ff3.d, ff3.MESSAGE and an_2.o().
 */
package app.ads;

import dramerex.an_2;
import dramerex.ff3;
import dramerex.xf1;

public abstract class SchemaDefaults {
    public static final xf1 DEFAULT_SCHEMA = new xf1(
            ff3.d,
            ff3.MESSAGE,
            an_2.o());
}
