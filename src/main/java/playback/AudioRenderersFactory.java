package playback;

import android.content.Context;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.solvavan.superrecorder.view.player.ExoAudioPlayer;

/**
 * Renderers factory of ExoAudioPlayer: its audio sink runs the player's noise suppressor, and the
 * sink is handed back to the player as its audioSink.
 */
@UnstableApi
public final class AudioRenderersFactory extends DefaultRenderersFactory {

    public final ExoAudioPlayer player;

    public AudioRenderersFactory(ExoAudioPlayer player, Context context) {
        super(context);
        this.player = player;
    }

    @Override
    protected AudioSink buildAudioSink(Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams) {
        DefaultAudioSink sink = new DefaultAudioSink.Builder(context)
                .setAudioProcessors(new AudioProcessor[]{player.noiseSuppressor})
                .build();
        player.audioSink = sink;
        return sink;
    }
}
