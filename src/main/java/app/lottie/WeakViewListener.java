/*
 * Forwards a load failure to a view held only weakly, so the listener does not keep a discarded
 * view alive.
 */
package app.lottie;

import com.airbnb.lottie.LottieAnimationView;

import java.lang.ref.WeakReference;

public final class WeakViewListener implements RenameSuccess {
    public final WeakReference viewRef;

    public WeakViewListener(LottieAnimationView view) {
        this.viewRef = new WeakReference(view);
    }

    @Override
    public final void onResult(Object result) {
        Throwable error = (Throwable) result;
        LottieAnimationView imageView = (LottieAnimationView) this.viewRef.get();
        if (imageView != null) {
            // A non-zero d is applied as the image resource, and the error then goes to c, or to
            // the static o when c is null.
            if (imageView.d != 0) {
                imageView.setImageResource(imageView.d);
            }
            (imageView.c == null ? LottieAnimationView.o : imageView.c).onResult(error);
        }
    }
}
