/*
 * Passes any task failure unchanged to the owning UploadSession's fail method, and substitutes a
 * RestStorageException with code -7 and no cause when the failure arrives as null.
 */
package app.upload;

import com.google.android.gms.tasks.OnFailureListener;
import com.evvivel.task.httprest.rest.RestStorageException;

public final class DefaultFailureListener implements OnFailureListener {
    public final UploadSession owner;

    public DefaultFailureListener(UploadSession owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure(Exception cause) {
        Exception error;
        if (cause == null) {
            error = new RestStorageException(-7, "RestStorageException getRestApiUrl failed", null);
        } else {
            error = cause;
        }

        this.owner.fail(error);
    }
}
