package app.task;

/** Listener of player state changes that MediaListener extends (plain declaration). */
public interface StateListener {
}
