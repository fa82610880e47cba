package app.model.download;

import functions.OneArgFunction;

/** Completion callback for one pack: clears its in-flight flag and notifies listeners on success. */
public final class ModeFinishCallback implements OneArgFunction {
    public final ModelDownloader2 manager;
    public final String packId;

    public ModeFinishCallback(ModelDownloader2 manager, String packId) {
        this.manager = manager;
        this.packId = packId;
    }

    @Override
    public Object invoke(Object success) {
        // Unboxing means a null result throws here.
        Boolean ok = (Boolean) success;
        ModelDownloader2 manager = this.manager;
        // Clears the in-flight flag whether or not the pack succeeded. Listeners hear only about
        // success.
        manager.activeDownloads.remove(this.packId);
        if (ok) manager.notifyStateChanged();

        return null;
    }
}
