/*
 * When a lifecycle owner is destroyed, takes the set of request keys stored under its lifecycle's
 * toString() in the resolver and drops each of those keys from the resolver's requests map.
 */
package app.core2;

import java.util.Iterator;
import java.util.Set;

public final class LifecycleCleanup implements androidx.lifecycle.DefaultLifecycleObserver {

    public final CloudSttPathResolver resolver;

    public LifecycleCleanup(CloudSttPathResolver rf) {
        this.resolver = rf;
    }

    @Override
    public final void onDestroy(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // remove deletes the entry and returns it in one step, and null means nothing was
        // registered for this lifecycle.
        Set set = (Set) this.resolver.keysByLifecycle.remove(lifecycleOwner.getLifecycle().toString());
        if (set != null) {
            Iterator iterator = set.iterator();
            while (iterator.hasNext()) {
                this.resolver.requests.remove((String) iterator.next());
            }
        }
    }
}
