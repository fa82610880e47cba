/*
 * Public-key credential that stores the authentication response JSON under the public-key type
 * string and throws IllegalArgumentException when the shared validator rejects that JSON.
 */
package app.credential;

import android.os.Bundle;

public final class PublicKeyCredential extends ParsedToken {
    public final String authenticationResponseJson;

    public PublicKeyCredential(
            String authenticationResponseJson,
            Bundle data) {
        super("androidx.credentials.TYPE_PUBLIC_KEY_CREDENTIAL", data);
        this.authenticationResponseJson = authenticationResponseJson;
        if (!validation.JsonValidator.INSTANCE.isValidJson(authenticationResponseJson)) {
            throw new IllegalArgumentException("authenticationResponseJson must not be empty, and must be a valid JSON".toString());
        }
    }
}
