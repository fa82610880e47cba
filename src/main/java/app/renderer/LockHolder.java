/*
 * Provides one final Object whose monitor callers can synchronize on.
 */
package app.renderer;

public final class LockHolder {
    public final Object lock = new Object();

    public LockHolder() {
    }
}
