package app.audio;

/** The event sent to the player's listeners when play-when-ready changes: the new value. */
public final class PlanItem {
    public final boolean playWhenReady;

    public PlanItem(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }
}
