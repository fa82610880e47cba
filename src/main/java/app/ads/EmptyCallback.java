package app.ads;

/** Empty callback for default callback contract. */
public final class EmptyCallback implements DefaultCallbacks {
}
