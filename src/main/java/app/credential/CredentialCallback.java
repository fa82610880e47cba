/*
 * Callback pair through which a provider reports either an error or a result.
 */
package app.credential;

public interface CredentialCallback {
    void onError(Object type);

    void onResult(Object p0);
}
