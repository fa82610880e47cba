package app.common;

/**
 * Hands a callback object to a task that reads it back from this holder.
 */
public final class CallbackHolder {
    public final Object callback;

    public CallbackHolder(Object callback) {
        this.callback = callback;
    }
}
