/*
 * Wraps a one-argument function as a CorruptionHandler: recover hands the CorruptionException to
 * the function and returns its result unchanged.
 */
package app.storage;

import androidx.datastore.core.CorruptionException;

import datastore.impl.CorruptionHandler;

import functions.OneArgFunction;

public final class CorruptionHandlerAdapter implements CorruptionHandler {
    public final OneArgFunction handler;

    public CorruptionHandlerAdapter(OneArgFunction handler) {
        this.handler = handler;
    }

    @Override
    public Object recover(CorruptionException exception) {
        return handler.invoke(exception);
    }
}
