/*
 * Converts between a combined integer source mode and its three axes (microphone, internal capture
 * and channel), plus an enabled flag. toSourceMode encodes the axes by enum ordinal.
 * fromSourceMode decodes a mode through a fixed table, then lets a caller-supplied microphone
 * replace the decoded one when re-encoding shows the mode is unchanged. The two are not exact
 * inverses: 4101 decodes like 4099 but is never produced by encoding, and unknown modes decode to
 * the default mono configuration.
 */
package app.recorder.source;

import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Channel;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Internal;
import com.solvavan.superrecorder.helper.recorder.RecordSourceAxis$Mic;

public final class SourceModeConfig {
    public final RecordSourceAxis$Channel channel;
    public final RecordSourceAxis$Internal internal;
    public final boolean enabled;
    public final RecordSourceAxis$Mic mic;

    public SourceModeConfig(RecordSourceAxis$Mic mic, RecordSourceAxis$Internal internal, RecordSourceAxis$Channel channel, boolean enabled) {
        this.mic = mic;
        this.internal = internal;
        this.channel = channel;
        this.enabled = enabled;
    }

    /**
     * The internal-capture ordinal is checked first. Ordinal 1 yields 263 whatever the mic and
     * channel; ordinal 2 picks a value by mic alone; any other ordinal falls through to the
     * mic-and-channel table.
     */
    public static int toSourceMode(RecordSourceAxis$Mic mic, RecordSourceAxis$Internal internal, RecordSourceAxis$Channel channel) {
        int mode;
        int mode2 = internal.ordinal();
        RecordSourceAxis$Channel channel2 = RecordSourceAxis$Channel.STEREO;

        if (mode2 == 1) {
            return 263;
        }
        if (mode2 != 2) {
            int mode3 = mic.ordinal();

            // Mic ordinals 1 to 3 each have a stereo and a mono value, which fromSourceMode reads
            // back as BLUETOOTH, TOP and BOTTOM. For example, ordinal 2 with STEREO returns 15,
            // which decodes as TOP, OFF, STEREO. Ordinal 4 returns 4099 whatever the channel.
            switch (mode3) {
                case 1:
                    if (channel == channel2) {
                        return 17;
                    }
                    return 6;
                case 2:
                    if (channel == channel2) {
                        return 15;
                    }
                    return 2;
                case 3:
                    if (channel == channel2) {
                        return 16;
                    }
                    return 1;
                case 4:

                    return 4099;
            }

            // Any other mic ordinal, including 0, gives 4 for stereo and 0 for mono.
            if (channel == channel2) {
                return 4;
            }
            return 0;
        }

        // TOP_BOTTOM has no value of its own when internal capture is on, so it is encoded as
        // BOTTOM; the channel is ignored on this path.
        RecordSourceAxis$Mic mic2 = mic == RecordSourceAxis$Mic.TOP_BOTTOM ? RecordSourceAxis$Mic.BOTTOM : mic;

        mode = mic2.ordinal();

        switch (mode) {
            case 1:
                return 265;
            case 2:
                return 269;
            case 3:
                return 270;
            default:
                return 264;
        }
    }

    /**
     * Decodes through the table. A non-null mic that differs from the decoded one is kept only if
     * encoding it with the decoded internal and channel axes returns the same mode; otherwise the
     * table's mic is returned.
     */
    public static SourceModeConfig fromSourceMode(int mode, RecordSourceAxis$Mic mic) {
        SourceModeConfig source;

        switch (mode) {
            case 1:
                source = new SourceModeConfig(RecordSourceAxis$Mic.BOTTOM, RecordSourceAxis$Internal.OFF, RecordSourceAxis$Channel.MONO, true);
                break;
            case 2:
                source = new SourceModeConfig(RecordSourceAxis$Mic.TOP, RecordSourceAxis$Internal.OFF, RecordSourceAxis$Channel.MONO, true);
                break;
            case 4:
                source = new SourceModeConfig(RecordSourceAxis$Mic.DEFAULT, RecordSourceAxis$Internal.OFF, RecordSourceAxis$Channel.STEREO, true);
                break;
            case 6:
                source = new SourceModeConfig(RecordSourceAxis$Mic.BLUETOOTH, RecordSourceAxis$Internal.OFF, RecordSourceAxis$Channel.MONO, true);
                break;
            case 15:
                source = new SourceModeConfig(RecordSourceAxis$Mic.TOP, RecordSourceAxis$Internal.OFF, RecordSourceAxis$Channel.STEREO, true);
                break;
            case 16:
                source = new SourceModeConfig(RecordSourceAxis$Mic.BOTTOM, RecordSourceAxis$Internal.OFF, RecordSourceAxis$Channel.STEREO, true);
                break;
            case 17:
                source = new SourceModeConfig(RecordSourceAxis$Mic.BLUETOOTH, RecordSourceAxis$Internal.OFF, RecordSourceAxis$Channel.STEREO, true);
                break;
            // Entries with internal capture and the TOP_BOTTOM entries are built with enabled
            // false; all other entries, including the default, are built with true.
            case 263:
                source = new SourceModeConfig(RecordSourceAxis$Mic.DEFAULT, RecordSourceAxis$Internal.INTERNAL_ONLY, RecordSourceAxis$Channel.STEREO, false);
                break;
            case 264:
                source = new SourceModeConfig(RecordSourceAxis$Mic.DEFAULT, RecordSourceAxis$Internal.INTERNAL_PLUS_MIC, RecordSourceAxis$Channel.STEREO, false);
                break;
            case 265:
                source = new SourceModeConfig(RecordSourceAxis$Mic.BLUETOOTH, RecordSourceAxis$Internal.INTERNAL_PLUS_MIC, RecordSourceAxis$Channel.STEREO, false);
                break;
            case 4099:
            case 4101:
                source = new SourceModeConfig(RecordSourceAxis$Mic.TOP_BOTTOM, RecordSourceAxis$Internal.OFF, RecordSourceAxis$Channel.STEREO, false);
                break;
            case 269:
                source = new SourceModeConfig(RecordSourceAxis$Mic.TOP, RecordSourceAxis$Internal.INTERNAL_PLUS_MIC, RecordSourceAxis$Channel.STEREO, false);
                break;
            case 270:
                source = new SourceModeConfig(RecordSourceAxis$Mic.BOTTOM, RecordSourceAxis$Internal.INTERNAL_PLUS_MIC, RecordSourceAxis$Channel.STEREO, false);
                break;
            // Unlisted modes, including 0 and 3, get the default mono configuration.
            default:
                source = new SourceModeConfig(RecordSourceAxis$Mic.DEFAULT, RecordSourceAxis$Internal.OFF, RecordSourceAxis$Channel.MONO, true);
                break;
        }
        // Example: for 4101 the override never applies, because no path in toSourceMode returns
        // 4101, so TOP_BOTTOM is always returned.
        if (mic != null && mic != source.mic) {
            RecordSourceAxis$Internal internal = source.internal;
            RecordSourceAxis$Channel channel = source.channel;
            if (toSourceMode(mic, internal, channel) == mode) {
                return new SourceModeConfig(mic, internal, channel, source.enabled);
            }
        }
        return source;
    }
}
