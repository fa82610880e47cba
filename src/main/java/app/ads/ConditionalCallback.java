/*
 * Callback that takes a boolean flag and a continuation for asynchronous completion.
 */
package app.ads;

import coroutines.Continuation2;

public interface ConditionalCallback {
    Object handleFlag(boolean flag, Continuation2 callback);
}
