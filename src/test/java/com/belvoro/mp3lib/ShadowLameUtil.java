package com.belvoro.mp3lib;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric host side of LameUtil's native methods: no libmp3recorder-lib is loaded under the JVM,
 * each call hands on to stubs' LameJava (jump3r). Registered in robolectric.properties.
 */
@Implements(LameUtil.class)
public class ShadowLameUtil {
    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    public static void init(int inSamplerate, int channels, int outSamplerate, int outBitrate, int quality) {
        LameJava.init(inSamplerate, channels, outSamplerate, outBitrate, quality);
    }

    @Implementation
    public static int encode(short[] pcmLeft, short[] pcmRight, int samples, byte[] mp3Buffer) {
        return LameJava.encode(pcmLeft, pcmRight, samples, mp3Buffer);
    }

    @Implementation
    public static int encodeStereo(short[] pcm, int samples, byte[] mp3Buffer) {
        return LameJava.encodeStereo(pcm, samples, mp3Buffer);
    }

    @Implementation
    public static int flush(byte[] mp3Buffer) {
        return LameJava.flush(mp3Buffer);
    }

    @Implementation
    public static void close() {
        LameJava.close();
    }
}
