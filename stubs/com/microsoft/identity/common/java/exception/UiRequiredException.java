// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common UiRequiredException.
package com.microsoft.identity.common.java.exception;

public class UiRequiredException extends BaseException {
    private String username;

    public UiRequiredException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }

    public String getUsername() {
        return username;
    }
}
