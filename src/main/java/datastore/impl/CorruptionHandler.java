package datastore.impl;

import androidx.datastore.core.CorruptionException;

/** Gives the value a store uses when its file is corrupt (app.storage.CorruptionHandlerAdapter). */
public interface CorruptionHandler {
    Object recover(CorruptionException exception);
}
