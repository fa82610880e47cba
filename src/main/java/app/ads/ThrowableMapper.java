package app.ads;

import dramerex.l93;

import com.google.common.base.Function;

/**
 * Converts a Throwable into the l93 form through l93.a.
 */
public final class ThrowableMapper implements Function {
    @Override
    public Object apply(Object throwable) {
        return l93.a((Throwable) throwable);
    }
}
