package io.grpc.netty.shaded.io.netty.handler.codec.http2;

import channel.WritePromise;
import http2.StreamHandle;
import net.talletra.pipeline.ResponseSink;

/** Connection handler of an HTTP/2 connection (plain declaration of the members called): its decoder and the two stream resets. */
public abstract class e_2 {
    public Http2ConnectionDecoder l;

    /** Resets a stream known only by id. */
    public abstract void O(ResponseSink ctx, int streamId, long errorCode, WritePromise promise);

    /** Resets a live stream. */
    public abstract void N(ResponseSink ctx, StreamHandle stream, long errorCode, WritePromise promise);
}
