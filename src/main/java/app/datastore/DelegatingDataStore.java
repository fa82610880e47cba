/*
 * Wraps another ValueStore: data reads pass straight through, while collect wraps each fold
 * operation in a WrappedTransform before handing it on.
 */
package app.datastore;

import coroutines.Continuation2;
import datastore.impl.ValueStore;
import flow.DataFlow;
import functions.FoldOperation;

public final class DelegatingDataStore implements ValueStore {
    public final ValueStore delegate;

    public DelegatingDataStore(ValueStore delegate) {
        this.delegate = delegate;
    }

    @Override // datastore.impl.ValueStore
    public final Object collect(FoldOperation transform, Continuation2 continuation) {
        // The continuation is forwarded unchanged, and the transform wrapper gets null as its
        // second argument.
        return this.delegate.collect(new WrappedTransform(transform, null), continuation);
    }

    @Override // datastore.impl.ValueStore
    public final DataFlow getData() {
        return this.delegate.getData();
    }
}
