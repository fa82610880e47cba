package transport;

import buffer.Buffers;
import stream.OutboundBuffer;

/** Plain declaration: the outbound data of a stream, holding its buffer. */
public class RetryPolicyOrBuilder implements OutboundBuffer {
    public Buffers buffer = Buffers.empty;
}
