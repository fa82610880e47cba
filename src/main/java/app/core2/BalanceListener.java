package app.core2;

/**
 * Balance callbacks for {@link OnlineSttManager}.
 */
public interface BalanceListener {
    /**
     * Receives the remaining balance in milliseconds, like the other callbacks.
     */
    void onStart(long remainingMillis);

    /** Called on success with the remaining balance in milliseconds. */
    void onSuccess(long remainingMillis);

    /** Called on failure with the remaining balance in milliseconds. */
    void onFailure(long remainingMillis);
}
