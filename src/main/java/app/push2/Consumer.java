package app.push2;

/** Takes one item. */
public interface Consumer {
    void accept(Object item);
}
