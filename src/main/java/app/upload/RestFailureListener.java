/*
 * Reports any task failure to the owning FileDownloadTask as a RestStorageException with code -7,
 * keeping the original exception as its cause even when it is already a RestStorageException.
 */
package app.upload;

import com.google.android.gms.tasks.OnFailureListener;
import com.evvivel.task.httprest.rest.RestStorageException;

public final class RestFailureListener implements OnFailureListener {
    public final FileDownloadTask owner;

    public RestFailureListener(FileDownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception cause) {
        RestStorageException error = new RestStorageException(-7, "RestStorageException getRestApiUrl failed", cause);
        this.owner.fail(error);
    }
}
