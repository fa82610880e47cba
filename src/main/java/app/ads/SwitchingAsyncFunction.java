/*
 * Adapts two different async continuations to Guava's AsyncFunction by type. Type 0 passes a
 * Throwable to qs2.b, and any other type passes a Boolean to v92.a.
 */
package app.ads;

import dramerex.qs2;
import dramerex.v92;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

/** Dispatches an async callback to the delegate selected by type. */
public final class SwitchingAsyncFunction implements AsyncFunction {

    public final int type;

    public final Object delegate;

    public SwitchingAsyncFunction(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public ListenableFuture apply(Object result) {
        int type = this.type;
        Object delegate = this.delegate;
        switch (type) {
            case 0:
                // A result of another class throws ClassCastException here instead of yielding a
                // failed future.
                return ((qs2) delegate).b((Throwable) result);
            default:
                return ((v92) delegate).a((Boolean) result);
        }
    }
}
