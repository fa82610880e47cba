/*
 * Calls refreshData on the owning FileSttFragment each time ReadyCallback.onReady fires.
 */
package app.recorder.ui;

import app.model.download.ReadyCallback;

public final class PlayerRefreshCallback implements ReadyCallback {
    
    public final FileSttFragment owner;
    
    public PlayerRefreshCallback(FileSttFragment fileSttFragment) {
        this.owner = fileSttFragment;
    }
    
    @Override
    public final void onReady() {
        this.owner.refreshData();
    }
}
