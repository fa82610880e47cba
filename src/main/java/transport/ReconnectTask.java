package transport;

/** The reconnect step of kind for a subchannel set (plain declaration; no built code constructs it). */
public final class ReconnectTask implements Runnable {
    public final SubchannelSet set;
    public final int kind;

    public ReconnectTask(SubchannelSet set, int kind) {
        this.set = set;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
