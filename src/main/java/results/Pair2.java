package results;

/**
 * A parsed server answer: its status code, message and (decrypted) data, null when it has none.
 */
public final class Pair2 {
    public int code;
    public String message;
    public Object value;
}
