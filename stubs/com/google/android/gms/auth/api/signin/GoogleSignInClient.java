// Stand-in for Google Sign-In (play-services-auth) GoogleSignInClient: the sign-in intent leads nowhere and
// silent sign-in fails unless a test signed an account in (GoogleSignIn.setSignedInAccountForTest).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    public Intent getSignInIntent() {
        return new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN").setPackage(context.getPackageName());
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        return GoogleSignIn.result();
    }
}
