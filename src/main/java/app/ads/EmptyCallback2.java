/*
 * Implements AdCallbacks but declares no members of its own.
 */
package app.ads;

public final class EmptyCallback2 implements AdCallbacks {
}
