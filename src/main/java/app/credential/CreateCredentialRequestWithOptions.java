/*
 * Concrete request type that forwards its credential bundles, provider requirements and
 * auto-select choice unchanged to the superclass constructor and adds no state or checks of its
 * own.
 */
package app.credential;

import android.os.Bundle;

import java.util.Set;

public final class CreateCredentialRequestWithOptions extends ListenersConfigDumpOrBuilder {
    public CreateCredentialRequestWithOptions(String t, Bundle credentialData, Bundle candidateQueryData, boolean isSystemProviderRequired, boolean isAutoSelectAllowed, Set allowedProviders) {
        super(t, credentialData, candidateQueryData, isSystemProviderRequired, isAutoSelectAllowed, allowedProviders);
    }
}
