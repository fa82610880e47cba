package app.handshake;

import io.grpc.Status;

import app.rpc.RequestCredentials;

/** Call credentials that fail every call with the given status. */
public final class FailingCredentials implements RequestCredentials {
    public final Status status;

    public FailingCredentials(Status status) {
        this.status = status;
    }
}
