/*
 * Declares asynchronous cache, challenge and signing operations, each returning a Guava
 * ListenableFuture. Signing takes an sa2 request and a payload, optionally with a nonce.
 */
package app.ads;

import dramerex.sa2;

import com.google.common.util.concurrent.ListenableFuture;

public interface TokenProvider {
    ListenableFuture clearCache();

    ListenableFuture requestChallenge();

    ListenableFuture signRequest(sa2 request, byte[] payload);

    ListenableFuture signRequestWithNonce(sa2 request, byte[] payload, byte[] nonce);
}
