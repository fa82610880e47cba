package app.push2;

import androidx.media3.common.util.ListenerSet;

/**
 * An event a listener set sends to each of its listeners: media3's ListenerSet.Event under the name
 * the callers use, taking the listener untyped.
 */
public interface ListenerEvent extends ListenerSet.Event<Object> {
}
