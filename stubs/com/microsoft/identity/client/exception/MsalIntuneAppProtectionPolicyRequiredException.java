// Stand-in for MSAL (Microsoft identity, com.microsoft.identity) client MsalIntuneAppProtectionPolicyRequiredException.
package com.microsoft.identity.client.exception;

import com.microsoft.identity.common.java.exception.IntuneAppProtectionPolicyRequiredException;

public class MsalIntuneAppProtectionPolicyRequiredException extends MsalException {
    /**
     * Unlike MSAL's, drops the account and tenant fields.
     */
    public MsalIntuneAppProtectionPolicyRequiredException(IntuneAppProtectionPolicyRequiredException e) {
        super(e.getErrorCode(), e.getMessage(), e);
    }
}
