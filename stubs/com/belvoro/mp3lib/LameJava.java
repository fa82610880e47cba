// Stand-in for the native side of com.belvoro.mp3lib.LameUtil (libmp3recorder-lib, LAME through JNI):
// the same five calls done by jump3r (de.sciss:jump3r, a Java port of LAME served by Maven Central).
// LameUtil's native methods hand on to these through the Robolectric host shadow (src/test ShadowLameUtil).
package com.belvoro.mp3lib;

import de.sciss.jump3r.lowlevel.LameEncoder;

import javax.sound.sampled.AudioFormat;

public final class LameJava {
    private static LameEncoder encoder;
    private static int channels = 1;

    private LameJava() {
    }

    public static synchronized void init(int inSamplerate, int channels, int outSamplerate, int outBitrate, int quality) {
        close();
        LameJava.channels = channels;
        AudioFormat pcm = new AudioFormat(inSamplerate, 16, channels, true, false);
        encoder = new LameEncoder(pcm, outBitrate, channels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO,
                quality, false);
        // The output rate the app passes (LAME's lame_set_out_samplerate); without it LAME picks one for the bitrate.
        encoder.setTargetFormat(new AudioFormat(outSamplerate, 16, channels, true, false));
    }

    /** Mono (pcmRight unused) or two separate channels; samples is the count per channel. */
    public static synchronized int encode(short[] pcmLeft, short[] pcmRight, int samples, byte[] mp3Buffer) {
        if (encoder == null) return -1;
        byte[] pcm = new byte[samples * channels * 2];
        for (int i = 0, o = 0; i < samples; i++) {
            o = put(pcm, o, pcmLeft[i]);
            if (channels == 2) o = put(pcm, o, pcmRight != null && i < pcmRight.length ? pcmRight[i] : pcmLeft[i]);
        }
        return encoder.encodeBuffer(pcm, 0, pcm.length, mp3Buffer);
    }

    /** Interleaved stereo; samples is the count per channel. */
    public static synchronized int encodeStereo(short[] pcm, int samples, byte[] mp3Buffer) {
        if (encoder == null) return -1;
        int n = samples * channels;
        byte[] bytes = new byte[n * 2];
        for (int i = 0, o = 0; i < n; i++) o = put(bytes, o, pcm[i]);
        return encoder.encodeBuffer(bytes, 0, bytes.length, mp3Buffer);
    }

    public static synchronized int flush(byte[] mp3Buffer) {
        return encoder == null ? 0 : encoder.encodeFinish(mp3Buffer);
    }

    public static synchronized void close() {
        if (encoder != null) encoder.close();
        encoder = null;
    }

    private static int put(byte[] out, int o, short v) {
        out[o] = (byte) v;
        out[o + 1] = (byte) (v >> 8);
        return o + 2;
    }
}
