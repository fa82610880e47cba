package proxy;

/** A proxy connect handler (plain declaration of the members used). */
public abstract class ProxyHandler {
    public ConnectPromise connectPromise;

    public abstract void setConnectFailure(Throwable cause);

    public abstract String exceptionMessage(String reason);

    /** The pending connect; result is null until it finishes. */
    public static final class ConnectPromise {
        public Object result;
    }
}
