package app.rpc;

/** Credentials attached to each call of a channel. */
public interface RequestCredentials {
}
