// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client MsalUnsupportedBrokerException.
package com.microsoft.identity.client.exception;

import com.microsoft.identity.common.java.exception.UnsupportedBrokerException;

public class MsalUnsupportedBrokerException extends MsalException {
    public MsalUnsupportedBrokerException(UnsupportedBrokerException e) {
        super(e.getErrorCode(), e.getMessage(), e);
    }
}
