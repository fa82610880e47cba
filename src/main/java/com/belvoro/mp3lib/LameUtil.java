/*
 * Declares static native methods that take 16-bit PCM sample arrays and write into a byte buffer,
 * backed by the mp3recorder-lib native library.
 */
package com.belvoro.mp3lib;

public abstract class LameUtil {
    public static native void close();

    public static native int encode(short[] pcmLeft, short[] pcmRight, int samples, byte[] mp3Buffer);

    public static native int encodeStereo(short[] pcm, int samples, byte[] mp3Buffer);

    public static native int flush(byte[] mp3Buffer);

    public static native void init(int inSamplerate, int channels, int outSamplerate, int outBitrate, int quality);

    static {
        // Runs once at class initialization, so the library is loaded before any native method can
        // be called.
        System.loadLibrary("mp3recorder-lib");
    }
}
