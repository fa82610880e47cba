// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client IMultipleAccountPublicClientApplication.
package com.microsoft.identity.client;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
    /** Interactive sign-in: no Microsoft account can sign in here, so it fails (see MultipleAccountPublicClientApplication). */
    default void acquireToken(android.app.Activity activity, String[] scopes, SilentAuthenticationCallback callback) {
        callback.onError(new com.microsoft.identity.client.exception.MsalClientException("no_account_found", "Interactive sign-in is unavailable", null));
    }
}
