/*
 * Interface pairing a readiness check with a continuation-based configuration request.
 */
package app.ads;

import continuation.Continuation2;

public interface ConfigFetcher {
    boolean isReady();

    Object requestConfig(String str, int i, Continuation2 continuation2);
}
