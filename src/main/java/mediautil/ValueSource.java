package mediautil;

/** Supplies its current value when asked. */
public interface ValueSource {
    Object current();
}
