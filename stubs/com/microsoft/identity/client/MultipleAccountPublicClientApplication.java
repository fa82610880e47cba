// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client MultipleAccountPublicClientApplication: no Microsoft account can sign in here, so there are no accounts and silent tokens fail (ui required), unless a test's own call to addAccountForTest signs one in.
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;
import com.microsoft.identity.client.exception.MsalUiRequiredException;
import com.microsoft.identity.common.java.util.TaskCompletedCallbackWithError;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MultipleAccountPublicClientApplication extends PublicClientApplication implements IMultipleAccountPublicClientApplication {
    static final Map<String, AuthenticationResult> SIGNED_IN = new ConcurrentHashMap<>();

    /** For tests only: signs an account in, with the token that silent requests then return. */
    public static void addAccountForTest(final String id, final String username, String accessToken) {
        IAccount account = new IAccount() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getUsername() {
                return username;
            }

            @Override
            public String getAuthority() {
                return "";
            }
        };
        SIGNED_IN.put(id, new AuthenticationResult(accessToken, account));
    }

    public void getAccounts(TaskCompletedCallbackWithError<List<IAccount>, MsalException> callback) {
        List<IAccount> accounts = new ArrayList<>();
        for (AuthenticationResult r : SIGNED_IN.values()) accounts.add(r.getAccount());
        callback.onTaskCompleted(accounts);
    }

    public void acquireTokenSilentAsyncInternal(AcquireTokenSilentParameters params) {
        AuthenticationResult r = params.account == null ? null : SIGNED_IN.get(params.account.getId());
        if (params.callback == null) return;
        if (r != null) params.callback.onSuccess(r);
        else params.callback.onError(new MsalUiRequiredException("no_account_found", "No signed-in account", null));
    }

    /** Interactive sign-in: the account a test signed in (addAccountForTest); without one it fails. */
    @Override
    public void acquireToken(android.app.Activity activity, String[] scopes, SilentAuthenticationCallback callback) {
        java.util.Iterator<AuthenticationResult> signedIn = SIGNED_IN.values().iterator();
        if (signedIn.hasNext()) callback.onSuccess(signedIn.next());
        else IMultipleAccountPublicClientApplication.super.acquireToken(activity, scopes, callback);
    }
}
