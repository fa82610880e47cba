/*
 * Listener event that calls onTimelineChanged on a PlayerListener, passing only the stored int
 * value.
 */
package app.audio;

import app.media.PlayerListener;
import app.media.Timeline;
import app.push2.ListenerEvent;

public final class PlayerIntAction implements ListenerEvent {
    public final TlsContextMatchOptionsBuilder timeline;
    public final int value;

    public PlayerIntAction(TlsContextMatchOptionsBuilder builder, int i) {
        this.timeline = builder;
        this.value = i;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerListener listener = (PlayerListener) obj;
        Timeline timeline = this.timeline.timeline;
        listener.onTimelineChanged(this.value);
    }
}
