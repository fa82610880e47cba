// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client MsalUiRequiredException.
package com.microsoft.identity.client.exception;

public class MsalUiRequiredException extends MsalException {
    private String username;

    public MsalUiRequiredException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUsername() {
        return username;
    }
}
