/*
 * Reports the outcome of an action that returns no data; InAppInfoCallback fires it once.
 */
package app.core2;

public interface ActionCallback {
    void onFailure();
    void onSuccess();
}
