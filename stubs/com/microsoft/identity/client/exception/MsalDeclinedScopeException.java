// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client MsalDeclinedScopeException.
package com.microsoft.identity.client.exception;

import java.util.List;

public class MsalDeclinedScopeException extends MsalException {
    private final List<String> grantedScopes;
    private final List<String> declinedScopes;

    public MsalDeclinedScopeException(List<String> grantedScopes, List<String> declinedScopes) {
        super("declined_scope_error", "Some or all requested scopes have been declined by the Server");
        this.grantedScopes = grantedScopes;
        this.declinedScopes = declinedScopes;
    }

    public List<String> getGrantedScopes() {
        return grantedScopes;
    }

    public List<String> getDeclinedScopes() {
        return declinedScopes;
    }
}
