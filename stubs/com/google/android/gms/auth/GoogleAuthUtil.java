// Stand-in for Google Sign-In (play-services-auth) GoogleAuthUtil. No Google token service can be reached:
// a token is issued only for the account a test signed in (GoogleSignIn.setSignedInAccountForTest), as
// "local-token:<account name>"; otherwise getToken fails.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.io.IOException;

public final class GoogleAuthUtil {
    private GoogleAuthUtil() {
    }

    public static String getToken(Context context, Account account, String scope) throws IOException {
        GoogleSignInAccount signedIn = GoogleSignIn.getLastSignedInAccount(context);
        if (signedIn == null || account == null || signedIn.getEmail() == null || !signedIn.getEmail().equals(account.name)) {
            throw new IOException("Google account token is not available");
        }
        return "local-token:" + account.name;
    }

    public static void clearToken(Context context, String token) {
    }
}
