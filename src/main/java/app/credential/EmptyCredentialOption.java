/*
 * Credential option built through the no-argument base constructor; the given bundle is not
 * stored.
 */
package app.credential;

import android.os.Bundle;

public final class EmptyCredentialOption extends CredentialOption {
    public EmptyCredentialOption(Bundle requestData) {
    }
}
