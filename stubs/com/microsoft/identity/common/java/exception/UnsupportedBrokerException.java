// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common UnsupportedBrokerException.
package com.microsoft.identity.common.java.exception;

public class UnsupportedBrokerException extends BaseException {
    public UnsupportedBrokerException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
