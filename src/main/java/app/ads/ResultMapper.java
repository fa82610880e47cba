/*
 * Guava Function that passes its input directly to l93.a and returns that result.
 */
package app.ads;

import dramerex.l93;

import com.google.common.base.Function;

public final class ResultMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        return l93.a(obj);
    }
}
