// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common UserCancelException.
package com.microsoft.identity.common.java.exception;

public class UserCancelException extends BaseException {
    public UserCancelException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
