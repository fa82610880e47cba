package app.audio;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.transcript.AudioDeleteViewModel;

import com.solvavan.superrecorder.activity.TrashBoxActivity;

/**
 * Merged activity-result callback of the shrunk build; kind picks the target. 6: the trash screen's
 * MediaStore write request: once granted (RESULT_OK), the files it held back are deleted again.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        if (kind == 6) {
            TrashBoxActivity activity = (TrashBoxActivity) target;
            if (result.getResultCode() == -1 && activity.pendingItems != null) {
                AudioDeleteViewModel.deleteAudios(activity.pendingItems);
            }
        }
    }
}
