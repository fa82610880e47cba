// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client IMultipleAccountPublicClientApplication.
package com.microsoft.identity.client;

public interface IMultipleAccountPublicClientApplication extends IPublicClientApplication {
}
