/*
 * Get-credential request with final fields that requires a non-empty options list, else
 * IllegalArgumentException; origin and calling component are always null and
 * preferImmediatelyAvailable false.
 */
package app.credential;

import android.content.ComponentName;

import java.util.Collection;
import java.util.List;

public final class GetCredentialRequest {
    public final List credentialOptions;
    public final ComponentName callingComponent;
    public final String origin;
    public final boolean preferImmediatelyAvailable;
    public final boolean alwaysSendRequest;

    public GetCredentialRequest(List credentialOptions, boolean isAutoSelectAllowed, int flags) {
        // Bit 0x10 in flags forces auto-select off: flags 0x11 gives false even when true is
        // passed, flags 0x01 keeps the given value, which then becomes alwaysSendRequest.
        isAutoSelectAllowed = ((flags & 0x10) != 0) ? false : isAutoSelectAllowed;
        this.credentialOptions = credentialOptions;
        this.origin = null;
        this.preferImmediatelyAvailable = false;
        this.callingComponent = null;
        this.alwaysSendRequest = isAutoSelectAllowed;
        if (!((Collection) credentialOptions).isEmpty()) {
            return;
        }
        throw new IllegalArgumentException("credentialOptions should not be empty".toString());
    }
}
