// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common ArgumentException.
package com.microsoft.identity.common.java.exception;

public class ArgumentException extends BaseException {
    private final String argumentName;
    private final String operationName;

    public ArgumentException(String operationName, String argumentName, String message) {
        super("illegal_argument_exception", message);
        this.operationName = operationName;
        this.argumentName = argumentName;
    }

    public String getArgumentName() {
        return argumentName;
    }

    public String getOperationName() {
        return operationName;
    }
}
