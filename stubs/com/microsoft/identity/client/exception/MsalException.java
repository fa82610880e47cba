// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client MsalException.
package com.microsoft.identity.client.exception;

import com.microsoft.identity.common.java.exception.BaseException;

public class MsalException extends BaseException {
    public MsalException(String errorCode) {
        super(errorCode);
    }

    public MsalException(String errorCode, String message) {
        super(errorCode, message);
    }

    public MsalException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
