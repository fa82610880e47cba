package client;

import io.grpc.Metadata;

/** Plain declaration: starts a stream once its headers and path are known. */
public final class ClientStreamState {
    public static void streamReady(Object state, Metadata headers, String path) {
    }
}
