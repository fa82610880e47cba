/*
 * Adapts three async transformations to Guava's AsyncFunction by type. Type 0 sends a vi0 to l93,
 * type 1 sends an sa2 to qs2, and any other type sends a k93 to v92. The input must match the
 * class expected by the chosen branch.
 */
package app.ads;

import dramerex.k93;
import dramerex.l93;
import dramerex.qs2;
import dramerex.sa2;
import dramerex.v92;
import dramerex.vi0;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Dispatches an async transformation to the delegate selected by type. */
public final class SwitchingAsyncMapper implements AsyncFunction {

    public final int type;

    public final Object delegate;

    public SwitchingAsyncMapper(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public ListenableFuture apply(Object result) {
        int type = this.type;
        Object delegate = this.delegate;
        switch (type) {
            case 0:
                return ((l93) delegate).b((vi0) result);
            case 1:
                // The value returned by qs2.a becomes the next stage's future in the transform
                // chain.
                return ((qs2) delegate).a((sa2) result);
            default:
                return ((v92) delegate).a((k93) result);
        }
    }
}
