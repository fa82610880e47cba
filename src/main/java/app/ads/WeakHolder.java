/*
 * WeakReference subclass whose held object can be cleared once no strong references to it remain.
 */
package app.ads;

import java.lang.ref.WeakReference;

public final class WeakHolder extends WeakReference {
    public WeakHolder(Object obj) {
        super(obj);
    }
}
