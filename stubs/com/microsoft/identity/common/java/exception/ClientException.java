// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common ClientException.
package com.microsoft.identity.common.java.exception;

public class ClientException extends BaseException {
    public ClientException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
