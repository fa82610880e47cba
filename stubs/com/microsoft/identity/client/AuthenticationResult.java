// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client AuthenticationResult.
package com.microsoft.identity.client;

/**
 * Only token and account, unlike MSAL's, which adds expiry.
 */
public class AuthenticationResult implements IAuthenticationResult {
    private final String accessToken;
    private final IAccount account;

    public AuthenticationResult(String accessToken, IAccount account) {
        this.accessToken = accessToken;
        this.account = account;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public IAccount getAccount() {
        return account;
    }
}
