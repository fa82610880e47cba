/*
 * Read-only accessors for ready, paused, active, visible, enabled and loaded flags, plus a state
 * code and a count.
 */
package config;

public interface StateQuery
{

    boolean isReady();

    boolean isPaused();

    boolean isActive();

    int getState();

    boolean isVisible();

    boolean isEnabled();

    boolean isLoaded();

    int getCount();
}
