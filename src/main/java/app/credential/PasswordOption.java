/*
 * Credential option that forwards its type and data bundle to the base constructor.
 */
package app.credential;

import android.os.Bundle;

public final class PasswordOption extends CredentialOption {

    public PasswordOption(String type, Bundle data) {
        super(type, data);
    }
}
