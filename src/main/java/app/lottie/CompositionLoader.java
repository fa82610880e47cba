/*
 * Builds a Callable that loads a composition for a view from an int key, passing a context-derived
 * cache key only when the view's j flag is set.
 */
package app.lottie;

import com.airbnb.lottie.LottieAnimationView;

import java.util.concurrent.Callable;

public final class CompositionLoader implements Callable {
    public final int cacheKey;
    public final LottieAnimationView view;

    public CompositionLoader(LottieAnimationView view, int cacheKey) {
        this.view = view;
        this.cacheKey = cacheKey;
    }

    @Override
    public final Object call() {
        if (this.view.j) {
            // The local string shadows the int field, and the field is still passed as the load
            // argument.
            String cacheKey = RecordPickerCallback.cacheKeyFor(this.view.getContext(), this.cacheKey);
            return RecordPickerCallback.loadComposition(this.view.getContext(), this.cacheKey, cacheKey);
        }
        return RecordPickerCallback.loadComposition(this.view.getContext(), this.cacheKey, null);
    }
}
