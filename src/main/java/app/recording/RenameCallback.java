/*
 * Result callback for the rename dialog that finishes a recording using the chosen name and save
 * path. It stores the title on the controller and then finalizes the recording through the
 * recorder manager. Next it releases the controller's resources. If the dialog's checkbox is
 * ticked, it finally passes the prefs, the key pop_rename and false to a_2.n.
 */
package app.recording;

import android.text.TextUtils;
import android.widget.CompoundButton;

import com.solvavan.superrecorder.activity.BaseActivity;

import app.dialog.ResultCallback;
import app.dialog.RenameDialogView;

import app.media.PrefsStore;

import app.recorder.source.AudioRecordingManager;

public final class RenameCallback implements ResultCallback {
    public final String defaultName;
    public final RecordingController presenter;
    public final RenameDialogView renameView;

    public RenameCallback(RecordingController presenter, String defaultName, RenameDialogView renameView) {
        this.presenter = presenter;
        this.defaultName = defaultName;
        this.renameView = renameView;
    }

    @Override
    public final void onResult(Object result) {
        // result must be a String array with the name at index 0 and the save path at index 1; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        String[] params = (String[]) result;
        RecordingController presenter = this.presenter;
        presenter.getClass();
        String name = params[0];
        presenter.recordingTitle = name;
        boolean isTitleEmpty = TextUtils.isEmpty(name);
        // TextUtils.isEmpty is true for both null and "", so either gives the default name. A name
        // made only of spaces is kept.
        if (isTitleEmpty) {
            presenter.recordingTitle = defaultName;
        }
        presenter.savePath = params[1];
        AudioRecordingManager recorderManager = presenter.recorderManager;
        BaseActivity activity = presenter.activity;
        recorderManager.finishRecording(activity);
        presenter.releaseResources(activity);
        CompoundButton checkBox = renameView.checkBox;
        if (checkBox != null) {
            if (checkBox.isChecked()) {
                com.google.android.gms.internal.measurement.a_2.n(PrefsStore.getInstance().prefs, "pop_rename", false);
            }
        }
    }
}
