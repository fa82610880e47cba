/*
 * When the dialog is dismissed, marks the "r_silence" notice as read in PrefsStore, but only if
 * the dialog's getResult returns true. Any other dismissal leaves it unread.
 */
package app.recorder.source;

import android.content.DialogInterface;

import app.dialog.CheckableMessageDialog;

import app.media.PrefsStore;

public final class SilenceDialogDismissListener implements DialogInterface.OnDismissListener {
	public final CheckableMessageDialog recorder;

	public SilenceDialogDismissListener(CheckableMessageDialog recorder) {
		this.recorder = recorder;
	}

	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (recorder.getResult()) {
			PrefsStore.getInstance().markRead("r_silence");
		}
	}
}
