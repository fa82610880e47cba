/*
 * A renderers factory whose audio sink is a DefaultAudioSink, with float output and AudioTrack
 * playback parameters off, and with the wrapper's two processors in its chain. The sink is wrapped
 * in ForwardingAudioSink with the same positionTracker, so timing resets reach the processor that
 * runs in the chain.
 */
package player;

import android.content.Context;

import audio.effect.SpeedProcessor;

import androidx.media3.common.audio.AudioProcessor;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

public final class SinkFactory extends DefaultRenderersFactory
{

    public final PlayerWrapper player;

    public SinkFactory( PlayerWrapper player,
                        Context context )
    {
        super( context );
        this.player = player;
    }

    @Override
    protected AudioSink buildAudioSink( Context context, boolean enableFloatOutput, boolean enableAudioTrackPlaybackParams )
    {
        DefaultAudioSink.Builder builder = new DefaultAudioSink.Builder( context );
        final SpeedProcessor timingState = this.player.positionTracker;
        // timeTracker runs before positionTracker. DefaultAudioProcessorChain appends its own
        // silence-skipping and speed processors after these two.
        builder.setAudioProcessorChain( new DefaultAudioSink.DefaultAudioProcessorChain( new AudioProcessor[] {
                this.player.timeTracker,
                timingState
        } ) );
        builder.setEnableFloatOutput( false );
        // With AudioTrack playback parameters off, speed changes are applied by the processor
        // chain.
        builder.setEnableAudioTrackPlaybackParams( false );
        DefaultAudioSink sink = builder.build();

        return new ForwardingAudioSink( sink,
                timingState );
    }
}
