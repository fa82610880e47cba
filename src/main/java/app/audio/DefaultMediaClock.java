/*
 * Reports playback position and parameters, reading from a standalone clock until a renderer clock
 * is in use. Parameter changes go to the renderer clock first. Whatever that clock then holds is
 * copied into the standalone clock, so the two stay in step.
 */
package app.audio;

import androidx.media3.common.PlaybackParameters;
import app.push2.Clock;

public final class DefaultMediaClock implements PlaybackParameterProvider {

    public final StandaloneClock standaloneClock;
    public final GrpcStatusFilterBuilder clock;

    public AudioProcessor listener;
    public boolean usingStandalone;
    public PlaybackParameterProvider rendererClock;
    public boolean started;

    public DefaultMediaClock(
        GrpcStatusFilterBuilder pushClock, Clock systemClock) {
        clock = pushClock;
        standaloneClock = new StandaloneClock(systemClock);
        // Starts on the standalone clock while rendererClock is still null.
        // isPlaybackParameterSupported and getPositionUs dereference rendererClock once
        // usingStandalone is false, so a renderer clock has to be set before that.
        usingStandalone = true;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters params) {
        if (rendererClock != null) {
            rendererClock.setPlaybackParameters(params);
            // Reads the parameters back from the renderer, so the standalone clock copies the
            // values the renderer holds rather than the ones requested.
            params = rendererClock.getPlaybackParameters();
        }
        standaloneClock.setPlaybackParameters(params);
    }

    @Override
    public boolean isPlaybackParameterSupported() {
        return usingStandalone
            ? false
            : rendererClock.isPlaybackParameterSupported();
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        // Prefers the renderer clock whenever one is set, even while usingStandalone is true.
        return rendererClock != null ? rendererClock.getPlaybackParameters() : standaloneClock.playbackParameters;
    }

    @Override
    public long getPositionUs() {
        return usingStandalone
            ? standaloneClock.getPositionUs()
            : rendererClock.getPositionUs();
    }
}
