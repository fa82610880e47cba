package app.model.download;

import com.google.android.gms.tasks.OnFailureListener;

/** OnFailureListener that triggers a retry check on any failure. */
public final class PackFailureListener implements OnFailureListener {
    public final ModelDownloader2 manager;

    public PackFailureListener(ModelDownloader2 manager) {
        this.manager = manager;
    }

    @Override
    public void onFailure(Exception exception) {
        // The exception is ignored. Every failure leads to the same retry check.
        manager.scheduleRetryCheck();
    }
}
