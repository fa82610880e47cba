/*
 * Exposes a position in microseconds and playback parameters that can be read and set;
 * isPlaybackParameterSupported is false unless overridden.
 */
package app.audio;

import androidx.media3.common.PlaybackParameters;

public interface PlaybackParameterProvider {
    PlaybackParameters getPlaybackParameters();

    long getPositionUs();

    default boolean isPlaybackParameterSupported() {
        return false;
    }

    void setPlaybackParameters(PlaybackParameters playbackParameters);
}
