/*
 * Turns any failure of the downloaded-models query into a Boolean.FALSE result for
 * TranslateConfirmListener, so a failed lookup is handled the same way as missing models.
 */
package app.billing;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class DownloadFailureListener implements OnFailureListener {
    public final OnSuccessListener callback;

    public DownloadFailureListener(TranslateConfirmListener callback) {
        this.callback = callback;
    }

    @Override
    public void onFailure(Exception e) {
        callback.onSuccess(Boolean.FALSE);
    }
}
