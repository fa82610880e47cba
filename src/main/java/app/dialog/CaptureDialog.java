package app.dialog;

import android.app.Activity;
import android.view.View;

import com.solvavan.superrecorder.R;

/**
 * Tip shown once before internal recording asks for screen capture; confirming hands a null
 * result to the callback, which then makes the request.
 */
public final class CaptureDialog extends BaseDialog {

    public CaptureDialog(Activity activity) {
        super(activity);
    }

    @Override
    public View createContentView() {
        return null;
    }

    @Override
    public CharSequence getTitle() {
        return activity.getString(R.string.internal_record);
    }

    @Override
    public CharSequence getMessage() {
        return activity.getString(R.string.internal_recording_desc);
    }

    @Override
    public void onConfirm() {
    }

    @Override
    public Object getResult() {
        return null;
    }
}
