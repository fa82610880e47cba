package transport;

/** One attempt of a retriable call (plain declaration of the members used). */
public abstract class ConnectionRequest {
}
