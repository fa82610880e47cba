package util.callback;

/**
 * Callback that receives an int value.
 */
public interface IntCallback {

    /**
     * Called with a single int; nothing in this interface limits its range.
     */
    void onIndex(int index);

}
