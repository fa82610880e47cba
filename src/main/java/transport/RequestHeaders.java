package transport;

import io.grpc.netty.shaded.io.netty.util.AsciiString;

/** The headers of a request: the fixed name/value pairs, then the serialized metadata. */
public class RequestHeaders {
    public final AsciiString[] fixed;
    public final byte[][] metadata;

    public RequestHeaders(AsciiString[] fixed, byte[][] metadata) {
        this.fixed = fixed;
        this.metadata = metadata;
    }
}
