package app.media;

/**
 * Callback relaying either a resolved MediaStore audio row id, or -1 when the row could not
 * be located or access was not granted.
 */
public interface ResultCallback {
    /**
     * -1 is the only failure value that MediaInsertTask relays.
     */
    void onResult(long audioId);
}
