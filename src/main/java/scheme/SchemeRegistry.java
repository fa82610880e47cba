/*
 * Registry of schemes held in a ConcurrentHashMap and keyed by each scheme's lower-cased name.
 * Registering replaces any scheme that has the same name.
 */
package scheme;

import androidx.fragment.app.y_2;

import app.net.MainThread;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemeRegistry {
    public final ConcurrentHashMap schemes = new ConcurrentHashMap();

    public final HttpHost2 getScheme(String id) {
        MainThread.checkNotNull(id, "Scheme name");
        // The id is used as given, so it must already be lower-case to match a registered name.
        HttpHost2 scheme = (HttpHost2) this.schemes.get(id);
        if (scheme != null) {
            return scheme;
        }
        // An unknown name throws instead of returning null, so callers need no null check.
        throw new IllegalStateException(y_2.p("Scheme '", id, "' not registered."));
    }

    public final void register(HttpHost2 sch) {
        this.schemes.put(sch.name, sch);
    }
}
