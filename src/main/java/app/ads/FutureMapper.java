/*
 * Implements a Guava AsyncFunction that casts its input to RequestInput and returns the future
 * that ww2.a produces for it.
 */
package app.ads;

import dramerex.ww2;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class FutureMapper implements AsyncFunction {
    @Override
    public final ListenableFuture apply(final Object o) {
        return ww2.a((RequestInput) o);
    }
}
