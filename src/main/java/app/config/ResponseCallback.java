package app.config;

/**
 * Receives the outcome of a request; a status of 0 counts as success by default.
 */
public interface ResponseCallback {
    /**
     * Override this to accept other codes. EncryptedResponseHandler calls it before reading
     * "data".
     */
    default boolean isSuccess(int statusCode) {
        return statusCode == 0;
    }

    void onSuccess(int requestCode, String response);

    void onFailure(int requestCode, int statusCode);
}
