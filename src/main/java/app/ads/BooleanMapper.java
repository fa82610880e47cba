/*
 * Adapts a Guava Function by casting its input to Boolean and returning what ms2.b gives for it.
 */
package app.ads;

import dramerex.ms2;

import com.google.common.base.Function;

public final class BooleanMapper implements Function {
    @Override
    public final Object apply(final Object o) {
        return ms2.b((Boolean)o);
    }
}
