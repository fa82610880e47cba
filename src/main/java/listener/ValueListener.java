/*
 * Callback with two no-argument notifications, property and notifyChanged.
 */
package listener;

public interface ValueListener {
    void property();

    void notifyChanged();
}
