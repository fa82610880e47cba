/*
 * Contract with one method that handles a cb3 response payload through a continuation.
 */
package app.ads;

import dramerex.cb3;

import continuation.Continuation2;

public interface ShareDialogHolder {
    Object handleResponse(cb3 responsePayload, Continuation2 continuation2);
}
