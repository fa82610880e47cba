package dispatch;

import androidx.credentials.CredentialManagerCallback;

/** Hands a failed credential operation's error to the caller's callback. */
public final class ContextFailure {
    private ContextFailure() {
    }

    public static void report(CredentialManagerCallback callback, Object error) {
        callback.onError(error);
    }
}
