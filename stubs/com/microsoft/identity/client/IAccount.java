// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client IAccount.
package com.microsoft.identity.client;

public interface IAccount {
    String getId();

    String getUsername();

    String getAuthority();
}
