package app.push2;

/** Hands one value (a listener, an event) to its receiver. */
public interface ValueCallback {
    void invoke(Object value);
}
