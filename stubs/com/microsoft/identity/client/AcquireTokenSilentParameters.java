// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client AcquireTokenSilentParameters.
package com.microsoft.identity.client;

import java.util.List;

/**
 * This builder has no build(), unlike MSAL's, so callers here hand it to the public constructor.
 */
public class AcquireTokenSilentParameters {
    final IAccount account;
    final List<String> scopes;
    final String authority;
    final SilentAuthenticationCallback callback;

    public AcquireTokenSilentParameters(Builder builder) {
        this.account = builder.account;
        this.scopes = builder.scopes;
        this.authority = builder.authority;
        this.callback = builder.callback;
    }

    public static class Builder {
        IAccount account;
        List<String> scopes;
        String authority;
        SilentAuthenticationCallback callback;

        public Builder forAccount(IAccount account) {
            this.account = account;
            return this;
        }

        public Builder withScopes(List<String> scopes) {
            this.scopes = scopes;
            return this;
        }

        public Builder fromAuthority(String authority) {
            this.authority = authority;
            return this;
        }

        public Builder withCallback(SilentAuthenticationCallback callback) {
            this.callback = callback;
            return this;
        }
    }
}
