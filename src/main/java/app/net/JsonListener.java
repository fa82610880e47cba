/*
 * Receives a response string or an error for a numbered request; onErrorDetail drops the detail
 * and calls onError.
 */
package app.net;

public interface JsonListener
{

    void onResponse(int i, String s);

    void onError(int i, String errorMsg);

    default void onErrorDetail(int requestCode, String errorMsg, String errorDetail)
    {
        onError(requestCode, errorMsg);
    }
}
