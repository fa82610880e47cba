/*
 * Header names and values used by every gRPC request, each built once as an AsciiString so request
 * header arrays can share them instead of creating new strings per call.
 */
package transport;

import io.grpc.netty.shaded.io.netty.util.AsciiString;

/** The fixed HTTP/2 header names and values of a gRPC request. */
public final class ShareDialog {
    public static final AsciiString methodGet = AsciiString.of("GET");
    public static final AsciiString methodPost = AsciiString.of("POST");
    public static final AsciiString contentTypeKey = AsciiString.of("content-type");
    public static final AsciiString contentTypeGrpc = AsciiString.of("application/grpc");
    /**
     * gRPC over HTTP/2 expects each request to carry te: trailers.
     */
    public static final AsciiString teKey = AsciiString.of("te");
    public static final AsciiString teTrailers = AsciiString.of("trailers");
    public static final AsciiString userAgentKey = AsciiString.of("user-agent");
}
