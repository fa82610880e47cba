/*
 * Cancels one of two jobs chosen by kind: kind 0 stops a video-to-audio conversion, and any other
 * kind stops an editor job.
 */
package app.ui2;

import app.audio4.AudioEditor;
import app.dialog.ResultCallback;
import app.util2.AppUtils;

import com.solvavan.superrecorder.activity.VideoToAudioActivity;

import editing.EditorHolder;

import java.io.File;

public final class ActionCallback implements ResultCallback {
	public final int kind;
	public final Object target;

	public ActionCallback(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onDismissed() {
		int kind = this.kind;
		Object target = this.target;
		switch (kind) {
			// Cancels the editor before the task, then deletes the output file if a path was set.
			// Nothing happens when no task exists.
			case 0: {
				VideoToAudioActivity activity = (VideoToAudioActivity) target;
				VideoToAudioTask task = activity.convertTask;
				if (task != null) {
					AudioEditor editor = task.converter;
					if (editor != null) {
						editor.cancel();
					}
					task.cancel(true);
					if (activity.outputPath != null) {
						AppUtils.deleteFile(new File(activity.outputPath));
					}
				}
				break;
			}
			default: {
				// target must match the kind or the cast throws. The editor reference is cleared,
				// so a second dismissal does nothing.
				EditorHolder holder = (EditorHolder) target;
				AudioEditor editor = (AudioEditor) holder.editor;
				if (editor != null) {
					editor.cancel();
					holder.editor = null;
				}
				break;
			}
		}
	}

	@Override
	public final void onResult(Object obj) {
		// The result carries no data for either kind.
	}
}
