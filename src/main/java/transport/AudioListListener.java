package transport;

import app.core.DispatchHolder;

/** Plain declaration: the listener told when a data frame of `bytes` bytes was written. */
public class AudioListListener {
    public final DispatchHolder sink;
    public final int bytes;
    public final int delta;

    public AudioListListener(DispatchHolder sink, int bytes, int delta) {
        this.sink = sink;
        this.bytes = bytes;
        this.delta = delta;
    }
}
