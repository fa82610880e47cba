package client;

import clientstream.ClientStream;
import http2.StreamHandle;
import java.util.logging.Logger;

/** Client handler of an HTTP/2 connection (plain declaration of the members called). */
public abstract class ClientHandler extends io.grpc.netty.shaded.io.netty.handler.codec.http2.e_2 {
    public static final Logger LOGGER = Logger.getLogger(ClientHandler.class.getName());

    /** The client stream an HTTP/2 stream carries, or null. */
    public abstract ClientStream clientStream(StreamHandle stream);
}
