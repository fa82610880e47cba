package nm;

/**
 * What ResultHandler kind 1 publishes: a case number and its value (the flattened template
 * items).
 */
public final class q_2 {
    public final int kind;
    public final Object value;

    public q_2(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public static q_2 P0(int kind, Object value) {
        return new q_2(kind, value);
    }
}
