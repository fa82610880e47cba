// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client MsalServiceException.
package com.microsoft.identity.client.exception;

public class MsalServiceException extends MsalException {
    private final int httpStatusCode;

    public MsalServiceException(String errorCode, String message, int httpStatusCode, Throwable cause) {
        super(errorCode, message, cause);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
