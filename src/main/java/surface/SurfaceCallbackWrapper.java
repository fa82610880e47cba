/*
 * Forwards SurfaceHolder callback events to a callback held only weakly, so registering the
 * wrapper does not keep that callback alive. Once the callback has been garbage collected, each
 * event is dropped silently. The owner must keep its own strong reference for as long as it wants
 * events.
 */
package surface;

import android.view.SurfaceHolder;

import java.lang.ref.WeakReference;

public final class SurfaceCallbackWrapper implements SurfaceHolder.Callback {
    public final WeakReference<SurfaceHolder.Callback> callbackRef;

    public SurfaceCallbackWrapper(SurfaceHolder.Callback callback) {
        callbackRef = new WeakReference<>(callback);
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Reading the reference once into a local keeps it from being cleared between the null
        // check and the call.
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) callback.surfaceChanged(holder, format, width, height);
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) callback.surfaceCreated(holder);
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        SurfaceHolder.Callback callback = callbackRef.get();
        if (callback != null) callback.surfaceDestroyed(holder);
    }
}
