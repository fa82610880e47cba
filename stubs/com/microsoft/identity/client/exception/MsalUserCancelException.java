// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client MsalUserCancelException.
package com.microsoft.identity.client.exception;

public class MsalUserCancelException extends MsalException {
    public MsalUserCancelException() {
        super("auth_cancelled_by_user", "User cancelled the flow.");
    }
}
