/*
 * Performs a deferred read chosen by type so that it can run on an executor. Type 0 calls un2.b
 * with a Context, and any other type reads a Firebase Remote Config storage client.
 */
package app.ads;

import dramerex.un2;

import android.content.Context;

import com.google.firebase.remoteconfig.internal.ConfigStorageClient;

import java.io.IOException;
import java.util.concurrent.Callable;

/** Runs the read selected by type on the delegate. */
public final class ConfigReadCallable implements Callable {

    public final int type;

    public final Object delegate;

    public ConfigReadCallable(Object delegate, int type) {
        this.type = type;
        this.delegate = delegate;
    }

    @Override
    public Object call() throws IOException {
        int type = this.type;
        Object delegate = this.delegate;
        switch (type) {
            case 0:
                return un2.b((Context) delegate);
            default:
                // An IOException from read() reaches the caller of call(), or the future wrapping
                // it.
                return ((ConfigStorageClient) delegate).read();
        }
    }
}
