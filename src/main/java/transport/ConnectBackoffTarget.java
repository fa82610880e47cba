package transport;

/** Something whose connect backoff can be reset (plain declaration of the members used). */
public interface ConnectBackoffTarget {
    void resetConnectBackoff();
}
