/*
 * Listener event that, for kind 0, reports a media item transition to a PlayerListener, with
 * payload as the item and index as the int argument.
 */
package app.audio;

import app.adapter.AnalyticsListener;
import app.media.MediaItem;
import app.media.PlayerListener;
import app.push2.ListenerEvent;

public final class EventDispatchAction implements ListenerEvent {
    
    public final int kind;
    public final Object payload;
    public final int index;
    
    public EventDispatchAction(int index, int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final void invoke(Object o) {
        switch (this.kind) {
            case 0:
                ((PlayerListener) o).onMediaItemTransition((MediaItem) this.payload, this.index);
                break;
            default:
                ((AnalyticsListener) o).getClass();
                break;
        }
    }
}
