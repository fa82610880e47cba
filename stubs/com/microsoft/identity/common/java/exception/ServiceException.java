// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common ServiceException.
package com.microsoft.identity.common.java.exception;

/**
 * Drops MSAL's response headers and body.
 */
public class ServiceException extends BaseException {
    private final int httpStatusCode;

    public ServiceException(String errorCode, String message, int httpStatusCode, Throwable cause) {
        super(errorCode, message, cause);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
