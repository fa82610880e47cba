package transport;

import buffer.Buffers;

/** Plain declaration: the command that sends a data frame of a stream. */
public class HeaderBuilder {
    public final Object state;
    public final Buffers content;
    public final boolean endOfStream;

    public HeaderBuilder(Object state, Buffers content, boolean endOfStream) {
        this.state = state;
        this.content = content;
        this.endOfStream = endOfStream;
    }
}
