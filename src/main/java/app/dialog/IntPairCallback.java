/*
 * Callback that receives two int values together whenever the pair changes.
 */
package app.dialog;

public interface IntPairCallback {
    void onPairChanged(int firstValue, int secondValue);
}
