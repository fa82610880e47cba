package app.task;

/** A media source of the player's playlist (plain declaration). */
public abstract class ActionBuilder {
}
