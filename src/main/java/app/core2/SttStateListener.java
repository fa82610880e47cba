package app.core2;

/**
 * Told when the online recognition state (sign-in, balance) of OnlineSttManager changes.
 */
public interface SttStateListener {
    void onSttStateChanged();
}
