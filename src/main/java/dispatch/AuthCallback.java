package dispatch;

import androidx.credentials.CredentialManagerCallback;

/** Hands a finished credential operation's result to the caller's callback. */
public final class AuthCallback {
    private AuthCallback() {
    }

    public static void deliver(CredentialManagerCallback callback, Object result) {
        callback.onResult(result);
    }
}
