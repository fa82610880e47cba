/*
 * Reports that it cannot decode, yet decode always returns true and marks itself started. It
 * starts a NullDecodeThread for the path only when a_2.t returns true for that path, and stop just
 * clears the started flag.
 */
package audiodecode;

import audio.BaseAudioDecoder;

public final class NullAudioDecoder extends BaseAudioDecoder {

    public boolean started;

    public NullAudioDecoder(int kind) {
        super(kind);
    }

    @Override
    public final void stop() {
        this.started = false;
    }

    @Override
    public final boolean canDecode() {
        return false;
    }

    @Override
    public final boolean decode(String finalRawDir2) {
        this.started = true;
        if (com.google.android.gms.internal.measurement.a_2.t(finalRawDir2)) {
            new NullDecodeThread(this, finalRawDir2).start();
        }
        return true;
    }
}
