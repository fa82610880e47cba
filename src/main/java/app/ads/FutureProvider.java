/*
 * Single accessor that exposes a Guava ListenableFuture for callers to observe or chain.
 */
package app.ads;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureProvider {
    ListenableFuture getFuture();
}
