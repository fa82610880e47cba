package app.adapter;

/**
 * A player analytics listener that the event callbacks of this package are sent to. Plain
 * declaration (PROJECT.md convention 3): the callbacks only check the listener's type.
 */
public interface Target {
}
