package app.datastore;

import functions.FoldOperation;

/**
 * The transform DelegatingDataStore.collect hands its store in place of the caller's (the store
 * MediaUtils.createPreferenceDataStore builds, which nothing calls): it runs the wrapped transform.
 */
public final class WrappedTransform implements FoldOperation {
    public final FoldOperation transform;
    public final Object completion;

    public WrappedTransform(FoldOperation transform, Object completion) {
        this.transform = transform;
        this.completion = completion;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        return transform.invoke(value, continuation);
    }
}
