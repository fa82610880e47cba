/*
 * Runs one of two deferred tasks selected by kind. Kind 0 loads a named asset composition for a
 * view, and every other kind hands the two stored objects to Callables.a.
 */
package app.lottie;

import com.airbnb.lottie.LottieAnimationView;
import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Callables;

import java.util.concurrent.Callable;

public final class DispatchCallable implements Callable {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * first and second are untyped, and their required types depend on kind, so a mismatch fails
     * with ClassCastException in call.
     */
    public DispatchCallable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                LottieAnimationView view = (LottieAnimationView) this.first;
                String name = (String) this.second;
                if (view.j) {
                    return RecordPickerCallback.loadAssetComposition(view.getContext(), name, "asset_" + name);
                }
                return RecordPickerCallback.loadAssetComposition(view.getContext(), name, null);
            default:
                return Callables.a((Supplier) this.first, (Callable) this.second);
        }
    }
}
