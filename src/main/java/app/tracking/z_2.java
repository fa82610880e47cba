package app.tracking;

/**
 * Result of checking a database's tables against its entities: valid, or not with the expected
 * and found schemas in the message.
 */
public final class z_2 {
    public final boolean a;
    public final String b;

    public z_2(boolean valid, String message) {
        this.a = valid;
        this.b = message;
    }
}
