// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) common IntuneAppProtectionPolicyRequiredException.
package com.microsoft.identity.common.java.exception;

public class IntuneAppProtectionPolicyRequiredException extends BaseException {
    public IntuneAppProtectionPolicyRequiredException(String errorCode, String message, Throwable cause) {
        super(errorCode, message, cause);
    }
}
