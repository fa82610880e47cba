package rpc;

/**
 * Attributes of a call; EMPTY has none.
 */
public final class CallAttributes {
    public static final CallAttributes EMPTY = new CallAttributes();
}
