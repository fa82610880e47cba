/*
 * Receives a composition load failure as a Throwable and decides whether it can be tolerated.
 * Connection and transport failures are only logged as warnings, and every other error is rethrown
 * wrapped in an IllegalStateException.
 */
package app.lottie;

import app.lottie.utils.Log;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements RenameSuccess {
    @Override
    public final void onResult(Object result) {
        Throwable error = (Throwable) result;
        boolean isSocketError = error instanceof SocketException;
        // Each listed type is a connection or transport failure, and a subclass of any of them
        // also matches through instanceof.
        if (isSocketError || (error instanceof ClosedChannelException) || (error instanceof InterruptedIOException) || (error instanceof ProtocolException) || (error instanceof SSLException) || (error instanceof UnknownHostException) || (error instanceof UnknownServiceException)) {
            Log.warning("Unable to load composition.", error);
        } else {
            throw new IllegalStateException("Unable to parse composition", error);
        }
    }
}
