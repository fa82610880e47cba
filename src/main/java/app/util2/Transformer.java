package app.util2;

/** Turns one value into another. */
public interface Transformer {
    Object apply(Object input);
}
