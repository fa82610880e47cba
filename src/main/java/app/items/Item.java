package app.items;

/** An entry collected into a list (ForwardingCallback2.accept), which nothing calls. */
public interface Item {
}
