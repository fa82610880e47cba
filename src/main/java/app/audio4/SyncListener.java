package app.audio4;

/**
 * Posted by TokenStore.onToggle: hands the toggled result on to the store's own listener on the
 * main thread.
 */
public final class SyncListener implements Runnable {
    public final TokenStore store;
    public final boolean flag;
    public final boolean toggle;

    public SyncListener(TokenStore store, boolean flag, boolean toggle) {
        this.store = store;
        this.flag = flag;
        this.toggle = toggle;
    }

    @Override
    public void run() {
        FlagListener target = store.listener;
        if (target != null) {
            target.onToggle(flag, toggle);
        }
    }
}
