/*
 * Receives the account's access token on success, or an error code.
 */
package app.core2;

public interface ResultListener {
    void onResult(ResultRef result);

    void onError(int code);
}
