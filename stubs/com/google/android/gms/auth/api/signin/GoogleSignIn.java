// Stand-in for Google Sign-In (play-services-auth) GoogleSignIn. No Google account can be reached here:
// sign-in fails (status SIGN_IN_FAILED) and no account is signed in, unless a test's own call to
// setSignedInAccountForTest signs one in.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** GoogleSignInStatusCodes.SIGN_IN_FAILED */
    static final int SIGN_IN_FAILED = 12500;
    static volatile GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    /** For tests only: the account that sign-in yields from now on (null signs out). */
    public static void setSignedInAccountForTest(GoogleSignInAccount account) {
        signedIn = account;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return signedIn;
    }

    static Task<GoogleSignInAccount> result() {
        GoogleSignInAccount account = signedIn;
        return account != null ? Tasks.forResult(account)
                : Tasks.forException(new ApiException(new Status(SIGN_IN_FAILED, "Google sign-in is not available")));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return result();
    }

    public static boolean hasPermissions(GoogleSignInAccount account, Scope... scopes) {
        if (account == null) return false;
        for (Scope s : scopes) {
            if (!account.getGrantedScopes().contains(s)) return false;
        }
        return true;
    }
}
