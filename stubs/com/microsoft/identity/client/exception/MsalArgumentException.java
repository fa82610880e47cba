// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client MsalArgumentException.
package com.microsoft.identity.client.exception;

public class MsalArgumentException extends MsalException {
    private final String argumentName;
    private final String operationName;

    public MsalArgumentException(String argumentName, String operationName, String message, Throwable cause) {
        super("illegal_argument_exception", message, cause);
        this.argumentName = argumentName;
        this.operationName = operationName;
    }

    public String getArgumentName() {
        return argumentName;
    }

    public String getOperationName() {
        return operationName;
    }
}
