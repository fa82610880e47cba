// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common BaseException: error code and sub-error code.
package com.microsoft.identity.common.java.exception;

/**
 * Correlation id, SPE ring and telemetry codes of MSAL's BaseException are absent.
 */
public class BaseException extends Exception {
    private final String errorCode;
    private String subErrorCode;

    public BaseException(String errorCode) {
        this(errorCode, null, null);
    }

    public BaseException(String errorCode, String message) {
        this(errorCode, message, null);
    }

    public BaseException(String errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getSubErrorCode() {
        return subErrorCode;
    }

    public void setSubErrorCode(String subErrorCode) {
        this.subErrorCode = subErrorCode;
    }
}
