/*
 * Callable that returns whatever zz2.e() gives on each call.
 */
package app.ads;

import dramerex.zz2;

import java.util.concurrent.Callable;

public final class VersionCallable implements Callable {
    @Override // java.util.concurrent.Callable
    public final Object call() {
        return zz2.e();
    }
}
