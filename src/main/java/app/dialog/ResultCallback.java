/*
 * Receives a dialog's result; onDismissed is optional and does nothing unless it is overridden.
 */
package app.dialog;

public interface ResultCallback
{
    void onResult(Object obj);

    default void onDismissed()
    {
    }
}
