/*
 * Public-key credential option that stores the registration response JSON and checks it in the
 * constructor with the shared JSON validator.
 */
package app.credential;

import android.os.Bundle;

public final class CreatePublicKeyCredentialOption extends CredentialOption {
    public static final int DEFAULT_FLAGS = 0;
    public final String registrationResponseJson;

    public CreatePublicKeyCredentialOption(String registrationResponseJson, Bundle requestData) {
        this.registrationResponseJson = registrationResponseJson;
        // The field is assigned before this check, but a rejected value throws
        // IllegalArgumentException, so no instance holding it is returned.
        boolean isValid = validation.JsonValidator.INSTANCE.isValidJson(registrationResponseJson);
        if (isValid) {
            return;
        } else {
            throw new IllegalArgumentException("registrationResponseJson must not be empty, and must be a valid JSON".toString());
        }
    }
}
