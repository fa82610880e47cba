/*
 * Dialog button handler that, whichever button fires it, starts downloading the chosen offline
 * model and then asks AudioPlayActivity to run transcription for the owner fragment.
 */
package app.recorder.ui;

import android.content.DialogInterface;

import app.core2.SttModelEntry;
import app.model.download.ModelDownloader2;
import com.solvavan.superrecorder.activity.AudioPlayActivity;

public final class OnDialogConfirmListener implements DialogInterface.OnClickListener {
    
    public final FileSttFragment owner;
    public final SttModelEntry item;
    public final AudioPlayActivity activity;
    
    public OnDialogConfirmListener(FileSttFragment fileSttFragment, SttModelEntry sttModelEntry, AudioPlayActivity audioPlayActivity) {
        this.owner = fileSttFragment;
        this.item = sttModelEntry;
        this.activity = audioPlayActivity;
    }
    
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int i2 = FileSttFragment.STATE_NONE;
        // The downloader is marked active before the request; SttModeClickListener sets the same
        // flag to false when it opens the model screen.
        ModelDownloader2.getInstance().active = true;
        ModelDownloader2.getInstance().requestDownload(item.offlineInfo);
        this.activity.triggerTranscription(FileSttFragment.getSourceName(false), true, owner);
    }
}
