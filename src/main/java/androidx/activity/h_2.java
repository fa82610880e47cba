/*
 * Delivers result data for one request code to a ResultRegistry. The code is mapped to a key, and
 * the data goes either to the registered callback or, when no callback exists, into pendingResults
 * under that key.
 */
package androidx.activity;

import registry.CallbackHolder;
import registry.ResultRegistry;
import app.launch.ViewCallback;
import app.adapter2.CompatAdapter;

public final class h_2 implements Runnable {
    public final j_2 c;
    public final int a;
    public final CompatAdapter b;

    public h_2(j_2 registry, int requestCode, CompatAdapter compatAdapter) {
        this.c = registry;
        this.a = requestCode;
        this.b = compatAdapter;
    }

    @Override
    public final void run() {
        CompatAdapter params = this.b;
        Object resultData = params.delegate;
        ResultRegistry registry = this.c;
        // A request code with no key means the result is dropped without effect.
        String key = (String) registry.requestKeys.get(this.a);
        if (key != null) {
            CallbackHolder holder = (CallbackHolder) registry.callbacks.get(key);
            if (holder != null) {
                ViewCallback callback = holder.callback;
                if (callback != null) {
                    // The callback runs only when the key is in launchedKeys, and the remove makes
                    // sure it runs once; if the key was not launched, the data is discarded even
                    // though a callback exists.
                    if (registry.launchedKeys.remove(key)) {
                        callback.onResult(resultData);
                        return;
                    }
                    return;
                }
            }
            // With no holder or no callback, any cached result for the key is removed and the new
            // data is stored as pending instead.
            registry.cachedResults.remove(key);
            registry.pendingResults.put(key, resultData);
        }
    }
}
