package app.player;

/** The structure of the playlist a media source exposes (plain declaration: only handed on). */
public abstract class Timeline {
}
