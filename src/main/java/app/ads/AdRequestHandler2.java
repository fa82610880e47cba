/*
 * ValueProvider that also takes errors, requests, responses and signals, each handler returning an
 * untyped result.
 */
package app.ads;

import dramerex.ct0;
import dramerex.tt0;
import dramerex.y40;

public interface AdRequestHandler2 extends ValueProvider {
    Object handleError(y40 error);

    Object handleRequest(ct0 request);

    Object handleResponse(tt0 response);

    Object handleSignal(tt0 signal);
}
