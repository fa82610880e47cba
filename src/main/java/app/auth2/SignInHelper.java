/*
 * Builds a Google Sign-In client for an activity that asks for the user's email and for a server
 * auth code tied to the given client id, and keeps both the activity and the client for callers.
 */
package app.auth2;

import android.app.Activity;

import androidx.appcompat.widget.m_2;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

public final class SignInHelper {
    public final GoogleSignInClient client;
    public m_2 helper;
    public final Activity activity;

    public SignInHelper(Activity activity, String clientId, boolean requestRefreshToken) {
        this.activity = activity;
        // Starts from DEFAULT_SIGN_IN; the second argument of requestServerAuthCode decides
        // whether the returned code can also be exchanged for a refresh token.
        GoogleSignInOptions perms = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestServerAuthCode(clientId, requestRefreshToken)
                .requestEmail()
                .build();
        client = GoogleSignIn.getClient(activity, perms);
    }
}
