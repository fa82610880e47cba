/*
 * Forwards each task success result unchanged to the wrapped single-argument function, bridging
 * Play services tasks to that callback type.
 */
package app.upload;

import com.google.android.gms.tasks.OnSuccessListener;

import functions.OneArgFunction;

public final class CallbackSuccessListener implements OnSuccessListener {
    public final OneArgFunction callback;

    public CallbackSuccessListener(OneArgFunction callback) {
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.invoke(result);
    }
}
