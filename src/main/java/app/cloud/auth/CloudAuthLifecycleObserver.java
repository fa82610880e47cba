/*
 * Ties a CloudAuthSession to an Android lifecycle. It does nothing until destroy, when it drops
 * the session's callback, scratch and provider id.
 */
package app.cloud.auth;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class CloudAuthLifecycleObserver implements DefaultLifecycleObserver {
    public final CloudAuthSession owner;

    public CloudAuthLifecycleObserver(CloudAuthSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {

    }

    @Override
    public final void onStart(LifecycleOwner owner) {

    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {

    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        // Clearing these on destroy stops the session from keeping the callback past the lifecycle
        // owner's lifetime.
        this.owner.callback = null;
        this.owner.scratch = null;
        this.owner.providerId = null;
    }

    @Override
    public final void onStop(LifecycleOwner owner) {

    }
}
