/*
 * Ends the linked recording when the media projection stops, at most once. The stopRequested flag
 * blocks repeat calls, the projection callback is unregistered, and only a running engine is
 * finished.
 */
package app.recorder.source;

import android.app.Activity;
import android.media.projection.MediaProjection;

import app.audio4.AppPaths;

import com.solvavan.superrecorder.App;

public final class MediaProjectionStopCallback extends MediaProjection.Callback {
	public final AudioRecordingManager recorder;

	public MediaProjectionStopCallback(AudioRecordingManager recorder) {
		this.recorder = recorder;
	}

	@Override
	public final void onStop() {
		AudioRecordingManager recorder = this.recorder;
		if (recorder.stopRequested) {
			return;
		}
		recorder.stopRequested = true;
		recorder.unregisterProjectionCallback();
		if (recorder.isEngineRunning()) {
			recorder.silenceNoticeShown = true;
			// Finishes against the tracked current activity when there is one, otherwise against
			// the application context.
			Activity activity = App.instance.tracker.getActivity();
			if (activity == null) {
				recorder.finishRecording(AppPaths.instance.context);
			} else {
				recorder.finishRecording(activity);
			}
		}
	}
}
