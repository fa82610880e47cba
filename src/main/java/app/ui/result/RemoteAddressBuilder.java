package app.ui.result;

/** The listener of NumberPanelView's keys: a digit key, and the delete key (num_b). */
public interface RemoteAddressBuilder {
    void onNumber(int digit);

    void onDelete();
}
