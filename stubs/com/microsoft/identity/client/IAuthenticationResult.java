// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client IAuthenticationResult.
package com.microsoft.identity.client;

public interface IAuthenticationResult {
    String getAccessToken();

    IAccount getAccount();
}
