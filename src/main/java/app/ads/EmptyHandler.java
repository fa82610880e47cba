package app.ads;

/**
 * Implements DefaultCallbacks with an empty body, adding no members of its own.
 */
public final class EmptyHandler implements DefaultCallbacks {}
