/*
 * Declares a single method taking a cb3 result and a continuation and returning an Object.
 */
package app.ads;

import dramerex.cb3;

import app.coroutine.Continuation2;

public interface SignalProcessor
{
    Object processResult(cb3 result, Continuation2 continuation);
}
