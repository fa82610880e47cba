// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client SilentAuthenticationCallback (the shrunk build hands the result class).
package com.microsoft.identity.client;

import com.microsoft.identity.client.exception.MsalException;

public interface SilentAuthenticationCallback {
    void onSuccess(AuthenticationResult authenticationResult);

    void onError(MsalException exception);
}
