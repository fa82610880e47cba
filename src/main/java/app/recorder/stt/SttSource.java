package app.recorder.stt;

import android.media.AudioRecord;

/**
 * One capture source of an SttController pipeline.
 */
public final class SttSource {
    public AudioRecord recorder;
}
