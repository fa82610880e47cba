package app.handshake;

/** Plain declaration: the shared handshaker service channel. */
public final class HandshakerDefaults {
    public static final Object service = new Object();
}
