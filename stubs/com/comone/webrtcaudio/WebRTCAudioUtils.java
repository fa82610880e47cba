// Stand-in for webrtcaudio: com.comone.webrtcaudio.WebRTCAudioUtils, the native binding of WebRTC's fixed-point noise
// suppressor (NSx) that audio.effect.NoiseSuppressor2 calls. The native part is replaced by a plain Java suppressor
// with the same calls: each 10 ms frame of 16-bit samples is scaled by a Wiener-style gain, 1 - noise / power, where
// the noise is the lowest frame power of the last 5 s; the policy (0 mild .. 3 aggressive) limits how far it cuts.
package com.comone.webrtcaudio;

public class WebRTCAudioUtils {
    /** Lowest gain per policy: about -6, -10, -15 and -20 dB. */
    private static final double[] MIN_GAIN = {0.5, 0.32, 0.18, 0.1};

    private final double[] recent = new double[500];
    private int frames;
    private double minGain = MIN_GAIN[0];

    public WebRTCAudioUtils() {
    }

    /** The handle of this object's one suppressor. */
    public long nsxCreate() {
        return 1;
    }

    public Object nsxFree(long handle) {
        frames = 0;
        return null;
    }

    /** 0 for the rates NSx takes (multiples of 8 kHz up to 48 kHz), -1 otherwise. */
    public int nsxInit(long handle, int sampleRate) {
        frames = 0;
        return sampleRate > 0 && sampleRate % 8000 == 0 && sampleRate <= 48000 ? 0 : -1;
    }

    public Object nsxSetPolicy(long handle, int mode) {
        minGain = MIN_GAIN[Math.max(0, Math.min(MIN_GAIN.length - 1, mode))];
        return null;
    }

    /** Suppresses the noise of one frame (in) into out. */
    public Object nsxProcess(long handle, short[] in, int bands, short[] out) {
        double power = 0;
        for (short s : in) {
            power += (double) s * s;
        }
        power /= in.length;
        recent[frames++ % recent.length] = power;
        double noise = Double.MAX_VALUE;
        for (int i = Math.min(frames, recent.length) - 1; i >= 0; i--) {
            noise = Math.min(noise, recent[i]);
        }
        double gain = power <= 0 ? 0 : Math.max(minGain, 1 - noise / power);
        for (int i = 0; i < in.length; i++) {
            out[i] = (short) Math.round(in[i] * gain);
        }
        return null;
    }
}
