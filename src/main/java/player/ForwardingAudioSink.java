/*
 * Wraps an AudioSink and passes every call straight to it, while four calls also maintain timing
 * fields of a SpeedProcessor. setOutputStreamOffsetUs stores the stream offset in pendingTimeUs.
 * flush and handleDiscontinuity arm pendingReset, which also starts armed. The next handleBuffer
 * whose buffer has bytes remaining does three things before the delegate sees it: it sets
 * accumulatedUs to that buffer's presentation time minus the stored offset, floored at zero,
 * zeroes framesProcessed, and disarms. The offset must be set before that buffer arrives to take
 * part in the rebase.
 */
package player;

import android.media.AudioDeviceInfo;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.AuxEffectInfo;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.analytics.PlayerId;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.AudioSink.ConfigurationException;
import androidx.media3.exoplayer.audio.AudioSink.InitializationException;
import androidx.media3.exoplayer.audio.AudioSink.WriteException;

import audio.effect.SpeedProcessor;

import java.nio.ByteBuffer;


/**
 * Audio sink that forwards to a delegate and resets the speed processor's
 * timing after flushes and discontinuities.
 */
public final class ForwardingAudioSink extends androidx.media3.exoplayer.audio.ForwardingAudioSink
{

    /**
     * The same sink handed to super; each override here calls it directly.
     */
    public final AudioSink delegate;
    /**
     * Only pendingTimeUs, accumulatedUs and framesProcessed are written here.
     */
    public final SpeedProcessor timingState;
    /**
     * Armed by construction, flush and handleDiscontinuity. It is cleared only by a handleBuffer
     * call whose buffer has bytes remaining.
     */
    public boolean pendingReset;

    public ForwardingAudioSink(
            final AudioSink baseFragment,
            final SpeedProcessor sampleCursor )
    {
        super( baseFragment );
        this.delegate = baseFragment;
        // Starting armed makes the very first data buffer rebase the timing too, with no flush
        // needed.
        this.pendingReset = true;
        this.timingState = sampleCursor;
    }

    @Override
    public boolean supportsFormat( final Format audioPipeline )
    {
        return this.delegate.supportsFormat( audioPipeline );
    }

    @Override
    public void setPlaybackParameters( final PlaybackParameters cursor )
    {
        this.delegate.setPlaybackParameters( cursor );
    }

    @Override
    public AudioOffloadSupport getFormatOffloadSupport( final Format track )
    {
        return this.delegate.getFormatOffloadSupport( track );
    }

    @Override
    public void setPreferredDevice( final AudioDeviceInfo pattern )
    {
        this.delegate.setPreferredDevice( pattern );
    }

    @Override
    public void disableTunneling()
    {
        this.delegate.disableTunneling();
    }

    @Override
    public void setPlayerId( final PlayerId body )
    {
        this.delegate.setPlayerId( body );
    }

    @Override
    public void setOffloadMode( final int position )
    {
        this.delegate.setOffloadMode( position );
    }

    @Override
    public void flush()
    {
        // Arming before delegating means the first non-empty buffer written after the flush
        // rebases accumulatedUs.
        this.pendingReset = true;
        this.delegate.flush();
    }

    /**
     * Under the AudioSink contract, cursor is the buffer's presentation time in microseconds and
     * startTimeUs is the encoded access unit count; both are passed through unchanged.
     */
    @Override
    public boolean handleBuffer( final ByteBuffer session,
                      final long cursor,
                      final int startTimeUs )
            throws InitializationException, WriteException
    {

        // An empty buffer leaves the flag armed, so the rebase waits for one carrying samples.
        // Once cleared, the flag stays cleared even if the delegate returns false and the same
        // buffer is offered again.
        if( this.pendingReset && session.hasRemaining() )
        {
            final SpeedProcessor timingState = this.timingState;
            // Example: a buffer at 5,000,000 us with pendingTimeUs 1,000,000 gives accumulatedUs
            // 4,000,000. With pendingTimeUs 1,500,000 and a buffer at 1,000,000, max clamps the
            // result to 0 rather than -500,000.
            timingState.accumulatedUs = Math.max( 0L,
                    cursor - timingState.pendingTimeUs );
            // The frame count restarts together with the new accumulatedUs base.
            timingState.framesProcessed = 0L;
            this.pendingReset = false;
        }

        return this.delegate.handleBuffer( session,
                cursor,
                startTimeUs );
    }

    @Override
    public long getCurrentPositionUs( final boolean sourceEnded )
    {
        return this.delegate.getCurrentPositionUs( sourceEnded );
    }

    @Override
    public PlaybackParameters getPlaybackParameters()
    {
        return this.delegate.getPlaybackParameters();
    }

    @Override
    public void setListener( final AudioSink.Listener request )
    {
        this.delegate.setListener( request );
    }

    @Override
    public void handleDiscontinuity()
    {
        // A discontinuity arms the same rebase as flush does.
        this.pendingReset = true;
        this.delegate.handleDiscontinuity();
    }

    @Override
    public boolean hasPendingData()
    {
        return this.delegate.hasPendingData();
    }

    @Override
    public void setAudioAttributes( final AudioAttributes listener )
    {
        this.delegate.setAudioAttributes( listener );
    }

    @Override
    public boolean isEnded()
    {
        return this.delegate.isEnded();
    }

    @Override
    public void setOffloadDelayPadding( final int sampleRate,
                   final int encoding )
    {
        this.delegate.setOffloadDelayPadding( sampleRate,
                encoding );
    }

    @Override
    public void configure( final Format dropped,
                   final int specifiedBufferSize,
                   final int[] startNs )
            throws ConfigurationException
    {
        this.delegate.configure( dropped,
                specifiedBufferSize,
                startNs );
    }

    /**
     * Storing the offset does not arm pendingReset. The new value is used at the next rebase,
     * after a flush, a discontinuity or the first buffer.
     */
    @Override
    public void setOutputStreamOffsetUs( final long cursor )
    {
        final SpeedProcessor t = this.timingState;

        // an unset time counts as zero
        t.pendingTimeUs = cursor == -9223372036854775807L
                ? 0L
                : cursor;

        this.delegate.setOutputStreamOffsetUs( cursor );
    }

    @Override
    public void enableTunnelingV21()
    {
        this.delegate.enableTunnelingV21();
    }

    @Override
    public int getFormatSupport( final Format transfer )
    {
        return this.delegate.getFormatSupport( transfer );
    }

    @Override
    public void setClock( final Clock corsPolicyBuilder )
    {
        this.delegate.setClock( corsPolicyBuilder );
    }

    @Override
    public void setAuxEffectInfo( final AuxEffectInfo volume )
    {
        this.delegate.setAuxEffectInfo( volume );
    }

    @Override
    public void pause()
    {
        this.delegate.pause();
    }

    @Override
    public void play()
    {
        this.delegate.play();
    }

    @Override
    public void playToEndOfStream()
            throws WriteException
    {
        this.delegate.playToEndOfStream();
    }

    @Override
    public void setSkipSilenceEnabled( final boolean enabled )
    {
        this.delegate.setSkipSilenceEnabled( enabled );
    }

    @Override
    public void release()
    {
        this.delegate.release();
    }

    /**
     * reset forwards without touching pendingReset or the timing fields.
     */
    @Override
    public void reset()
    {
        this.delegate.reset();
    }

    @Override
    public void setAudioSessionId( final int sample )
    {
        this.delegate.setAudioSessionId( sample );
    }

    @Override
    public void setVolume( final float pcm )
    {
        this.delegate.setVolume( pcm );
    }
}
