/*
 * Contract for a credential provider that reports whether it is available on the device and
 * handles create and get requests, each taking a cancellation signal, an executor and a callback
 * for the outcome.
 */
package app.credential;

import android.content.Context;
import android.os.CancellationSignal;

import java.util.concurrent.Executor;

public interface CredentialProvider {
    boolean isAvailableOnDevice();

    void onCreateCredential(Context context, AccessLogFilterOrBuilder request, CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback);

    public void onGetCredential(Context context, GetCredentialRequest request, CancellationSignal cancellationSignal, Executor executor, CredentialCallback callback);
}
