/*
 * Click handler for FileSttFragment's transcription buttons, with the branch chosen by action.
 * Action 0 logs a start event and runs the start action, going first through a confirmation dialog
 * while stt_online_file is unread. Any other action opens the model screen through the fragment's
 * result launcher and clears the downloader's active flag.
 */
package app.recorder.ui;

import android.content.Intent;
import android.view.View;

import app.audio4.EventLogger;
import app.media.PrefsStore;
import app.model.download.ModelDownloader2;
import com.solvavan.superrecorder.activity.STTModelActivity;

public final class SttModeClickListener implements View.OnClickListener {
    public final int action;
    public final FileSttFragment owner;
    
    public SttModeClickListener(FileSttFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }
    
    @Override
    public final void onClick(View view) {
        int i = this.action;
        FileSttFragment owner = this.owner;
        switch (i) {
            case 0: {
                int i2 = FileSttFragment.STATE_NONE;
                EventLogger.getInstance().getClass();
                EventLogger.logSttStart(3, "button");
                androidx.media3.ui.f_2 startAction = new androidx.media3.ui.f_2(owner, 22);
                // With no activity the start action is neither shown nor run, although the event
                // has already been logged.
                if (owner.getActivity() != null) {
                    if (PrefsStore.getInstance().isUnread("stt_online_file")) {
                        owner.showConfirmDialog(startAction, 2131951817, null, true);
                    } else {
                        startAction.run();
                    }
                }
                return;
            }
            default: {
                int i3 = FileSttFragment.STATE_NONE;
                Intent createIntent = STTModelActivity.createIntent(owner.getActivity(), true, true, null);
                owner.resultLauncher.launch(createIntent);
                // OnDialogConfirmListener sets this flag back to true when a download is
                // confirmed.
                ModelDownloader2.getInstance().active = false;
                return;
            }
        }
    }
}
