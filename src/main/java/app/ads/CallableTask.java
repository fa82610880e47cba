/*
 * Callable whose kind chooses which call runs on the stored source object.
 */
package app.ads;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.Callable;

public final class CallableTask implements Callable {
    public final int kind;
    public final Object source;

    public CallableTask(Object obj, int i) {
        this.kind = i;
        this.source = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        // Kind 0 calls b on a re_2 source; any other kind treats the source as a
        // FirebaseRemoteConfig, so pairing a kind with the wrong source fails with a
        // ClassCastException.
        switch (this.kind) {
            case 0:
                return ((dramerex.re_2) this.source).b();
            default:
                return FirebaseRemoteConfig.d((FirebaseRemoteConfig) this.source);
        }
    }
}
