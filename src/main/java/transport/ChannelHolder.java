package transport;

/** Holds a channel whose start is deferred (plain declaration of the members used). */
public abstract class ChannelHolder {
    public Delegate delegate;

    public interface Delegate {
        void start();
    }
}
