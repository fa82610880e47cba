/*
 * Holds a running total for a PlaybackInfo owner and records whether any added amount was
 * positive.
 */
package app.audio;

public final class CounterState {
    public int total;
    public boolean hasPositive;
    public boolean ready;
    public int reason;
    public PlaybackInfo owner;

    public CounterState(PlaybackInfo tlsContextMatchOptionsBuilder) {
        this.owner = tlsContextMatchOptionsBuilder;
    }

    public final void add(int i) {
        // Once set, hasPositive stays true; zero or negative amounts leave it unchanged but still
        // change total.
        this.hasPositive |= i > 0;
        this.total += i;
    }
}
