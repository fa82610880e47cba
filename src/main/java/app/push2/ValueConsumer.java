package app.push2;

/** Hands one value (a listener, an event) to its receiver. */
public interface ValueConsumer {
    void invoke(Object value);
}
