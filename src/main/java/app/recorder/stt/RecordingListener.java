package app.recorder.stt;

import java.util.ArrayList;

/**
 * Hears one recording: AudioRecordingManager listens to the recorder and passes each event on to
 * its own listeners (home screen, controller, widget, recorder pages). Every event is optional.
 */
public interface RecordingListener {
    /** Recording started or resumed. */
    default void onRecordingStarted() {
    }

    /** Recording paused. */
    default void onPaused() {
    }

    default void onCancel() {
    }

    default void onError(int errorCode, String message) {
    }

    default void onStopped() {
    }

    /** Level of the last buffer, with the recorded duration and sample count so far. */
    default void onSample(short level, long durationMs, long samples) {
    }

    /** The saved parts of the recording; requeue, and the recording's start time. */
    default void onFinished(ArrayList<RecordingEntry> entries, boolean requeue, long startTime) {
    }

    /** Raw samples for the live stream. */
    default void onAudioData(short[] data, int length) {
    }

    /** Raw samples for live speech recognition. */
    default void onRawAudio(short[] data, int length) {
    }
}
