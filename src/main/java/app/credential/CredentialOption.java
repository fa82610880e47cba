/*
 * Abstract base for credential options; it carries a default flags constant and no instance state.
 */
package app.credential;

import android.os.Bundle;

public abstract class CredentialOption {
    public static final int DEFAULT_FLAGS = 0;

    public CredentialOption(String type, Bundle credentialData) {
    }

    public CredentialOption() {
    }
}
