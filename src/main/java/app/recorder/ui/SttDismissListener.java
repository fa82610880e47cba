/*
 * When the dialog is dismissed, marks the stt_online_file prompt as read, but only if the flag
 * given at construction is set and the dialog's check result is true.
 */
package app.recorder.ui;

import android.content.DialogInterface;

import app.dialog.CheckableMessageDialog;
import app.media.PrefsStore;

public final class SttDismissListener implements DialogInterface.OnDismissListener {
    public final boolean wasPlaying;
    public final CheckableMessageDialog state;
    
    public SttDismissListener(boolean isPlaying, CheckableMessageDialog checkableMessageDialog) {
        this.wasPlaying = isPlaying;
        this.state = checkableMessageDialog;
    }
    
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = FileSttFragment.STATE_NONE;
        if (this.wasPlaying) {
            if (!state.getResult()) {
                return;
            }
            // SttModeClickListener checks this same key with isUnread to decide whether to show
            // its confirmation first.
            PrefsStore.getInstance().markRead("stt_online_file");
        }
    }
}
